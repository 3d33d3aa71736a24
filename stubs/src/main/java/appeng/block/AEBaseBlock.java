// Stand-in for AE2's AEBaseBlock.
package appeng.block;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public class AEBaseBlock extends Block {
	public AEBaseBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	public static BlockBehaviour.Properties defaultProps(MapColor mapColor, SoundType soundType) {
		return BlockBehaviour.Properties.m_284310_().m_284180_(mapColor).m_60918_(soundType);
	}

	public static BlockBehaviour.Properties metalProps() {
		return defaultProps(MapColor.f_283906_, SoundType.f_56743_);
	}

	public static BlockBehaviour.Properties glassProps() {
		return defaultProps(MapColor.f_283808_, SoundType.f_56744_).m_60955_();
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand,
			BlockHitResult hit) {
		ItemStack heldItem = player != null && hand != null ? player.m_21120_(hand) : ItemStack.f_41583_;
		return onActivated(level, pos, player, hand, heldItem, hit);
	}

	public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
			@Nullable ItemStack heldItem, BlockHitResult hit) {
		return InteractionResult.PASS;
	}
}
