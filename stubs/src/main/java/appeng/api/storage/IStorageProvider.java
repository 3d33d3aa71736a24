// Stand-in for AE2's IStorageProvider: a node service (e.g. a drive) that mounts storage into the grid.
package appeng.api.storage;

import appeng.api.networking.IManagedGridNode;

public interface IStorageProvider {
    void mountInventories(IStorageMounts storageMounts);

    /** The stand-in grid asks its providers on every access, so there is nothing to refresh. */
    static void requestUpdate(IManagedGridNode node) {
    }
}
