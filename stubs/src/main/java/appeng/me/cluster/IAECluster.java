// Stand-in for AE2's IAECluster.
package appeng.me.cluster;

import java.util.Iterator;

import net.minecraft.core.BlockPos;

public interface IAECluster {
	BlockPos getBoundsMin();

	BlockPos getBoundsMax();

	void updateStatus(boolean updateGrid);

	void destroy();

	boolean isDestroyed();

	Iterator<? extends IAEMultiBlock<?>> getBlockEntities();
}
