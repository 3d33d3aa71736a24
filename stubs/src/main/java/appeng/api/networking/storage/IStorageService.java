// Stand-in for AE2's IStorageService: the grid's combined ME inventory.
package appeng.api.networking.storage;

import appeng.api.networking.IGridService;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.IStorageProvider;
import appeng.api.storage.MEStorage;

public interface IStorageService extends IGridService {
    MEStorage getInventory();

    /** A fresh count of everything the inventory holds. */
    KeyCounter getCachedInventory();

    void addGlobalStorageProvider(IStorageProvider provider);

    void removeGlobalStorageProvider(IStorageProvider provider);
}
