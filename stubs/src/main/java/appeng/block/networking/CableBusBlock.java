// Stand-in for AE2's CableBusBlock.
package appeng.block.networking;

import org.jetbrains.annotations.Nullable;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.networking.CableBusBlockEntity;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class CableBusBlock extends AEBaseEntityBlock<CableBusBlockEntity> {
	public CableBusBlock() {
		super(glassProps());
	}

	@Override
	public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
			@Nullable ItemStack heldItem, BlockHitResult hit) {
		var part = getBlockEntity(level, pos).getPart(hit.m_82434_());
		// The part is chosen by the hit face here; AE2 picks it from the hit position.
		if (part != null && part.onActivate(player, hand, hit.m_82450_())) {
			return InteractionResult.m_19078_(level.m_5776_());
		}
		return InteractionResult.PASS;
	}

	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
			boolean movedByPiston) {
		for (var side : Direction.values()) {
			var part = getBlockEntity(level, pos).getPart(side);
			if (part != null) {
				part.onNeighborChanged(level, pos, neighborPos);
			}
		}
	}
}
