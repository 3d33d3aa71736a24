// Stand-in for AE2's CraftingCPUCalculator.
package appeng.me.cluster.implementations;

import org.jetbrains.annotations.Nullable;

import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.me.cluster.*;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Forms without any storage block here, unlike AE2, which requires at least one.
 */
public class CraftingCPUCalculator extends MBCalculator<CraftingBlockEntity, CraftingCPUCluster> {
	private static final int MAX_SIZE = 16;

	public CraftingCPUCalculator(IAEMultiBlock<?> t) {
		super((CraftingBlockEntity) t);
	}

	@Override
	public boolean checkMultiblockScale(BlockPos min, BlockPos max) {
		return max.m_123341_() - min.m_123341_() < MAX_SIZE && max.m_123342_() - min.m_123342_() < MAX_SIZE
				&& max.m_123343_() - min.m_123343_() < MAX_SIZE;
	}

	@Override
	public CraftingCPUCluster createCluster(ServerLevel level, BlockPos min, BlockPos max) {
		return new CraftingCPUCluster(min, max);
	}

	@Override
	public void updateBlockEntities(CraftingCPUCluster c, ServerLevel level, BlockPos min, BlockPos max) {
		for (int x = min.m_123341_(); x <= max.m_123341_(); x++) {
			for (int y = min.m_123342_(); y <= max.m_123342_(); y++) {
				for (int z = min.m_123343_(); z <= max.m_123343_(); z++) {
					if (level.m_7702_(new BlockPos(x, y, z)) instanceof CraftingBlockEntity te) {
						te.updateStatus(c);
						c.addBlockEntity(te);
					}
				}
			}
		}
		c.done();
	}

	@Override
	public boolean isValidBlockEntity(@Nullable BlockEntity te) {
		return te instanceof CraftingBlockEntity && !te.m_58901_();
	}
}
