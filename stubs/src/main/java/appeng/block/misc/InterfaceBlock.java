// Stand-in for AE2's InterfaceBlock.
package appeng.block.misc;

import org.jetbrains.annotations.Nullable;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.misc.InterfaceBlockEntity;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class InterfaceBlock extends AEBaseEntityBlock<InterfaceBlockEntity> {
	public InterfaceBlock() {
		super(metalProps());
	}

	@Override
	public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
			@Nullable ItemStack heldItem, BlockHitResult hit) {
		if (InteractionUtil.isInAlternateUseMode(player)) {
			return InteractionResult.PASS;
		}
		var be = getBlockEntity(level, pos);
		if (!level.m_5776_()) {
			be.openMenu(player, MenuLocators.forBlockEntity(be));
		}
		return InteractionResult.m_19078_(level.m_5776_());
	}
}
