// Stand-in for AE2's CrankBlock.
package appeng.block.misc;

import org.jetbrains.annotations.Nullable;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.misc.CrankBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;

public class CrankBlock extends AEBaseEntityBlock<CrankBlockEntity> {
	public CrankBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	@Override
	public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
			@Nullable ItemStack heldItem, BlockHitResult hit) {
		if (!level.m_5776_()) {
			getBlockEntity(level, pos).power();
		}
		return InteractionResult.m_19078_(level.m_5776_());
	}
}
