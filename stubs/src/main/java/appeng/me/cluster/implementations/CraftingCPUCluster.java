// Stand-in for AE2's CraftingCPUCluster.
package appeng.me.cluster.implementations;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingCPU;
import appeng.api.networking.events.GridCraftingCpuChange;
import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.crafting.execution.CraftingCpuLogic;
import appeng.me.cluster.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public final class CraftingCPUCluster implements IAECluster, ICraftingCPU {
	private final BlockPos boundsMin;
	private final BlockPos boundsMax;
	private final List<CraftingBlockEntity> blockEntities = new ArrayList<>();
	public final CraftingCpuLogic craftingLogic = new CraftingCpuLogic(this);
	@Nullable
	private CraftingBlockEntity core;
	private long storage;
	private int accelerator;
	private boolean isDestroyed;

	public CraftingCPUCluster(BlockPos boundsMin, BlockPos boundsMax) {
		this.boundsMin = boundsMin;
		this.boundsMax = boundsMax;
	}

	void addBlockEntity(CraftingBlockEntity te) {
		if (core == null || te.isCoreBlock()) {
			core = te;
		}
		te.setCoreBlock(false);
		te.saveChanges();
		blockEntities.add(0, te);

		if (te.isStorage()) {
			long bytes = te.getStorageBytes();
			storage = Long.MAX_VALUE - bytes >= storage ? storage + bytes : Long.MAX_VALUE;
		}
		if (te.isAccelerator()) {
			int threads = te.getAcceleratorThreads();
			if (threads > 16) {
				throw new IllegalArgumentException("Co-processor threads may not exceed 16 per single unit block.");
			}
			accelerator = Integer.MAX_VALUE - threads >= accelerator ? accelerator + threads : Integer.MAX_VALUE;
		}
	}

	void done() {
		if (core == null) {
			return;
		}
		core.setCoreBlock(true);
		CompoundTag previous = core.getPreviousState();
		if (previous != null) {
			readFromNBT(previous);
			core.setPreviousState(null);
		}
	}

	@Override
	public BlockPos getBoundsMin() {
		return boundsMin;
	}

	@Override
	public BlockPos getBoundsMax() {
		return boundsMax;
	}

	@Override
	public void updateStatus(boolean updateGrid) {
		if (updateGrid) {
			updateGridForChangedCpu();
		}
	}

	private void updateGridForChangedCpu() {
		IGridNode node = getNode();
		if (node != null && node.getGrid() != null) {
			node.getGrid().postEvent(new GridCraftingCpuChange(node));
		}
	}

	@Override
	public void destroy() {
		if (isDestroyed) {
			return;
		}
		isDestroyed = true;
		boolean ownsModification = !MBCalculator.isModificationInProgress();
		if (ownsModification) {
			MBCalculator.setModificationInProgress(this);
		}
		try {
			for (CraftingBlockEntity te : blockEntities) {
				if (te.getCluster() == this) {
					te.updateStatus(null);
				}
			}
			updateGridForChangedCpu();
		} finally {
			if (ownsModification) {
				MBCalculator.setModificationInProgress(null);
			}
		}
	}

	@Override
	public boolean isDestroyed() {
		return isDestroyed;
	}

	@Override
	public Iterator<CraftingBlockEntity> getBlockEntities() {
		return blockEntities.iterator();
	}

	@Nullable
	public IGridNode getNode() {
		return core == null ? null : core.getMainNode().getNode();
	}

	@Nullable
	public Level getLevel() {
		return core == null ? null : core.m_58904_();
	}

	@Override
	public boolean isBusy() {
		return craftingLogic.hasJob();
	}

	@Override
	public long getAvailableStorage() {
		return storage;
	}

	@Override
	public int getCoProcessors() {
		return accelerator;
	}

	public void markDirty() {
		if (core != null) {
			core.saveChanges();
		}
	}

	public void writeToNBT(CompoundTag data) {
		craftingLogic.writeToNBT(data);
	}

	void readFromNBT(CompoundTag data) {
		craftingLogic.readFromNBT(data);
	}
}
