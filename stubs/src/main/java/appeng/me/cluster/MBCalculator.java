// Stand-in for AE2's MBCalculator.
package appeng.me.cluster;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class MBCalculator<TBlockEntity extends IAEMultiBlock<TCluster>, TCluster extends IAECluster> {
	@Nullable
	private static IAECluster modificationInProgress;

	protected final TBlockEntity target;

	public MBCalculator(TBlockEntity t) {
		target = t;
	}

	public static boolean isModificationInProgress() {
		return modificationInProgress != null;
	}

	public static void setModificationInProgress(@Nullable IAECluster cluster) {
		modificationInProgress = cluster;
	}

	public void updateMultiblockAfterNeighborUpdate(ServerLevel level, BlockPos loc, BlockPos changedPos) {
		TCluster cluster = target.getCluster();
		boolean member = cluster != null && isWithin(changedPos, cluster.getBoundsMin(), cluster.getBoundsMax());
		boolean valid = isValidBlockEntityAt(level, changedPos.m_123341_(), changedPos.m_123342_(), changedPos.m_123343_());
		if (member != valid || cluster == null) {
			calculateMultiblock(level, loc);
		}
	}

	public void calculateMultiblock(ServerLevel level, BlockPos loc) {
		if (isModificationInProgress()) {
			return;
		}
		int minX = loc.m_123341_(), minY = loc.m_123342_(), minZ = loc.m_123343_();
		int maxX = minX, maxY = minY, maxZ = minZ;
		while (isValidBlockEntityAt(level, minX - 1, minY, minZ)) minX--;
		while (isValidBlockEntityAt(level, minX, minY - 1, minZ)) minY--;
		while (isValidBlockEntityAt(level, minX, minY, minZ - 1)) minZ--;
		while (isValidBlockEntityAt(level, maxX + 1, maxY, maxZ)) maxX++;
		while (isValidBlockEntityAt(level, maxX, maxY + 1, maxZ)) maxY++;
		while (isValidBlockEntityAt(level, maxX, maxY, maxZ + 1)) maxZ++;
		BlockPos min = new BlockPos(minX, minY, minZ);
		BlockPos max = new BlockPos(maxX, maxY, maxZ);

		if (checkMultiblockScale(min, max) && verifyInternalStructure(level, min, max)) {
			TCluster cluster = target.getCluster();
			boolean updateGrid = false;
			if (cluster == null || cluster.isDestroyed() || !cluster.getBoundsMin().equals(min)
					|| !cluster.getBoundsMax().equals(max)) {
				cluster = createCluster(level, min, max);
				setModificationInProgress(cluster);
				try {
					updateBlockEntities(cluster, level, min, max);
				} finally {
					setModificationInProgress(null);
				}
				updateGrid = true;
			}
			cluster.updateStatus(updateGrid);
			return;
		}
		target.disconnect(true);
	}

	private static boolean isWithin(BlockPos p, BlockPos min, BlockPos max) {
		return p.m_123341_() >= min.m_123341_() && p.m_123342_() >= min.m_123342_() && p.m_123343_() >= min.m_123343_()
				&& p.m_123341_() <= max.m_123341_() && p.m_123342_() <= max.m_123342_() && p.m_123343_() <= max.m_123343_();
	}

	public boolean verifyInternalStructure(ServerLevel level, BlockPos min, BlockPos max) {
		for (int x = min.m_123341_(); x <= max.m_123341_(); x++) {
			for (int y = min.m_123342_(); y <= max.m_123342_(); y++) {
				for (int z = min.m_123343_(); z <= max.m_123343_(); z++) {
					if (!isValidBlockEntityAt(level, x, y, z)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	protected boolean isValidBlockEntityAt(ServerLevel level, int x, int y, int z) {
		return isValidBlockEntity(level.m_7702_(new BlockPos(x, y, z)));
	}

	public abstract boolean checkMultiblockScale(BlockPos min, BlockPos max);

	public abstract TCluster createCluster(ServerLevel level, BlockPos min, BlockPos max);

	public abstract void updateBlockEntities(TCluster c, ServerLevel level, BlockPos min, BlockPos max);

	public abstract boolean isValidBlockEntity(@Nullable BlockEntity te);
}
