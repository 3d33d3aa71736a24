// Stand-in for AE2's AEBaseEntityBlock.
package appeng.block;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.blockentity.AEBaseBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public abstract class AEBaseEntityBlock<T extends AEBaseBlockEntity> extends AEBaseBlock implements EntityBlock {
	@Nullable
	private Class<T> blockEntityClass;
	@Nullable
	private BlockEntityType<T> blockEntityType;
	@Nullable
	private BlockEntityTicker<T> clientTicker;
	@Nullable
	private BlockEntityTicker<T> serverTicker;

	public AEBaseEntityBlock(BlockBehaviour.Properties props) {
		super(props);
	}

	@SuppressWarnings("unchecked")
	public <E extends AEBaseBlockEntity> void setBlockEntity(Class<E> blockEntityClass, BlockEntityType<E> blockEntityType,
			@Nullable BlockEntityTicker<E> clientTicker, @Nullable BlockEntityTicker<E> serverTicker) {
		this.blockEntityClass = (Class<T>) blockEntityClass;
		this.blockEntityType = (BlockEntityType<T>) blockEntityType;
		this.clientTicker = (BlockEntityTicker<T>) clientTicker;
		this.serverTicker = (BlockEntityTicker<T>) serverTicker;
	}

	@Nullable
	public T getBlockEntity(BlockGetter level, BlockPos pos) {
		BlockEntity be = level.m_7702_(pos);
		return blockEntityClass != null && blockEntityClass.isInstance(be) ? blockEntityClass.cast(be) : null;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (!newState.m_60713_(state.m_60734_()) && !level.m_5776_()) {
			T be = getBlockEntity(level, pos);
			if (be != null) {
				List<ItemStack> drops = new ArrayList<>();
				be.addAdditionalDrops(level, pos, drops);
				for (ItemStack drop : drops) {
					level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, drop));
				}
			}
		}
		super.m_6810_(state, level, pos, newState, movedByPiston);
	}

	@Nullable
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return blockEntityType == null ? null : blockEntityType.m_155264_(pos, state);
	}

	@Nullable
	@Override
	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> BlockEntityTicker<E> m_142354_(Level level, BlockState state,
			BlockEntityType<E> type) {
		return type != blockEntityType ? null : (BlockEntityTicker<E>) (level.m_5776_() ? clientTicker : serverTicker);
	}
}
