// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	protected final BlockBehaviour.Properties f_60439_;

	public BlockBehaviour(BlockBehaviour.Properties properties) {
		f_60439_ = properties;
	}

	@Deprecated
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	/**
	 * Picks a full or empty cube from the occlusion flag alone, while the game takes the block's
	 * own shape.
	 */
	@Deprecated
	public VoxelShape m_7952_(BlockState state, BlockGetter level, BlockPos pos) {
		return f_60439_.canOcclude ? Shapes.m_83144_() : Shapes.m_83040_();
	}

	@Deprecated
	public boolean m_7923_(BlockState state) {
		return false;
	}

	@Deprecated
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	@Deprecated
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.m_155947_() && !newState.m_60713_(state.m_60734_())) {
			level.m_46747_(pos);
		}
	}

	@Deprecated
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
	}

	public static class Properties {
		boolean canOcclude = true;

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60910_() {
			canOcclude = false;
			return this;
		}

		public Properties m_60955_() {
			canOcclude = false;
			return this;
		}

		/**
		 * These setters ignore their argument here; the game stores it on the properties.
		 */
		public Properties m_60971_(StatePredicate predicate) {
			return this;
		}

		public Properties m_60918_(SoundType soundType) {
			return this;
		}

		public Properties m_284180_(MapColor mapColor) {
			return this;
		}
	}

	public abstract static class BlockStateBase {
		protected final Block f_60599_;
		private final Map<Property<?>, Comparable<?>> values;

		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
			f_60599_ = owner;
			this.values = values;
		}

		public Block m_60734_() {
			return f_60599_;
		}

		public boolean m_60713_(Block block) {
			return f_60599_ == block;
		}

		/**
		 * True only for the one air block here; the game reads an air flag, so cave and void air
		 * count too.
		 */
		public boolean m_60795_() {
			return f_60599_ == Blocks.f_50016_;
		}

		public boolean m_155947_() {
			return f_60599_ instanceof EntityBlock;
		}

		public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return f_60599_.m_6227_((BlockState) this, level, hit.m_82425_(), player, hand, hit);
		}

		@Override
		public String toString() {
			return f_60599_ + (values.isEmpty() ? "" : values.toString());
		}
	}
}
