// Stand-in for AE2's CraftingBlockEntity.
package appeng.blockentity.crafting;

import org.jetbrains.annotations.Nullable;

import appeng.block.crafting.AbstractCraftingUnitBlock;
import appeng.blockentity.grid.AENetworkBlockEntity;
import appeng.me.cluster.IAEMultiBlock;
import appeng.me.cluster.implementations.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class CraftingBlockEntity extends AENetworkBlockEntity implements IAEMultiBlock<CraftingCPUCluster> {
	private final CraftingCPUCalculator calc = new CraftingCPUCalculator(this);
	@Nullable
	private CompoundTag previousState;
	private boolean isCoreBlock;
	@Nullable
	private CraftingCPUCluster cluster;

	public CraftingBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Override
	public void onReady() {
		super.onReady();
		if (f_58857_ instanceof ServerLevel serverLevel) {
			calc.calculateMultiblock(serverLevel, f_58858_);
		}
	}

	public void updateMultiBlock(BlockPos changedPos) {
		if (f_58857_ instanceof ServerLevel serverLevel) {
			calc.updateMultiblockAfterNeighborUpdate(serverLevel, f_58858_, changedPos);
		}
	}

	public long getStorageBytes() {
		return m_58900_().m_60734_() instanceof AbstractCraftingUnitBlock<?> unit ? unit.type.getStorageBytes() : 0;
	}

	public int getAcceleratorThreads() {
		return m_58900_().m_60734_() instanceof AbstractCraftingUnitBlock<?> unit ? unit.type.getAcceleratorThreads()
				: 0;
	}

	public boolean isAccelerator() {
		return getAcceleratorThreads() > 0;
	}

	public boolean isStorage() {
		return getStorageBytes() > 0;
	}

	public void updateStatus(@Nullable CraftingCPUCluster c) {
		if (cluster != null && cluster != c) {
			cluster.destroy();
		}
		cluster = c;
	}

	@Nullable
	@Override
	public CraftingCPUCluster getCluster() {
		return cluster;
	}

	@Override
	public void disconnect(boolean update) {
		var c = cluster;
		cluster = null;
		if (c != null) {
			c.destroy();
		}
	}

	@Override
	public boolean isValid() {
		return !m_58901_();
	}

	@Override
	public void m_7651_() {
		disconnect(false);
		super.m_7651_();
	}

	public boolean isCoreBlock() {
		return isCoreBlock;
	}

	public void setCoreBlock(boolean isCoreBlock) {
		this.isCoreBlock = isCoreBlock;
	}

	@Nullable
	public CompoundTag getPreviousState() {
		return previousState;
	}

	public void setPreviousState(@Nullable CompoundTag previousState) {
		this.previousState = previousState;
	}

	@Override
	public void loadTag(CompoundTag data) {
		super.loadTag(data);
		setCoreBlock(data.m_128471_("core"));
		if (isCoreBlock()) {
			setPreviousState(data.m_6426_());
		}
	}

	@Override
	protected void m_183515_(CompoundTag data) {
		super.m_183515_(data);
		data.m_128379_("core", isCoreBlock());
		if (isCoreBlock() && cluster != null) {
			cluster.writeToNBT(data);
		}
	}
}
