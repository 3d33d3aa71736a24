// Stand-in for AE2's CableBusBlock.
package appeng.block.networking;

import org.jetbrains.annotations.Nullable;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.networking.CableBusBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class CableBusBlock extends AEBaseEntityBlock<CableBusBlockEntity> {
	public CableBusBlock() {
		super(glassProps());
	}

	@Override
	public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
			@Nullable ItemStack heldItem, BlockHitResult hit) {
		var part = getBlockEntity(level, pos).getPart(hit.m_82434_());
		if (part != null && part.onActivate(player, hand, hit.m_82450_())) {
			return InteractionResult.m_19078_(level.m_5776_());
		}
		return InteractionResult.PASS;
	}
}
