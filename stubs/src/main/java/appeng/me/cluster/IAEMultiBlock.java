// Stand-in for AE2's IAEMultiBlock: a block entity that can belong to a multiblock cluster.
package appeng.me.cluster;

import org.jetbrains.annotations.Nullable;

public interface IAEMultiBlock<TCluster extends IAECluster> {
    void disconnect(boolean affectWorld);

    @Nullable
    TCluster getCluster();

    boolean isValid();
}
