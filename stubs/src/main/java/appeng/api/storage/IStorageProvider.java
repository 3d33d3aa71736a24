// Stand-in for AE2's IStorageProvider.
package appeng.api.storage;

import appeng.api.networking.IManagedGridNode;

public interface IStorageProvider {
	void mountInventories(IStorageMounts storageMounts);

	/**
	 * Does nothing in this stub, unlike AE2, where it has the grid's storage service refresh this
	 * node's mounts.
	 */
	static void requestUpdate(IManagedGridNode node) {
	}
}
