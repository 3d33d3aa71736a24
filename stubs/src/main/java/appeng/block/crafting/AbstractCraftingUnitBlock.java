// Stand-in for AE2's AbstractCraftingUnitBlock.
package appeng.block.crafting;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.crafting.CraftingBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.*;

public abstract class AbstractCraftingUnitBlock<T extends CraftingBlockEntity> extends AEBaseEntityBlock<T> {
	public final ICraftingUnitType type;

	public AbstractCraftingUnitBlock(BlockBehaviour.Properties props, ICraftingUnitType type) {
		super(props);
		this.type = type;
	}

	@Override
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
			boolean movedByPiston) {
		if (level.m_7702_(pos) instanceof CraftingBlockEntity be) {
			be.updateMultiBlock(neighborPos);
		}
	}
}
