// Stand-in for AE2's IAEMultiBlock.
package appeng.me.cluster;

import org.jetbrains.annotations.Nullable;

public interface IAEMultiBlock<TCluster extends IAECluster> {
	void disconnect(boolean affectWorld);

	@Nullable
	TCluster getCluster();

	boolean isValid();
}
