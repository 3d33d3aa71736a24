// Stand-in for AE2's IStorageService.
package appeng.api.networking.storage;

import appeng.api.networking.IGridService;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.*;

public interface IStorageService extends IGridService {
	MEStorage getInventory();

	KeyCounter getCachedInventory();

	void addGlobalStorageProvider(IStorageProvider provider);

	void removeGlobalStorageProvider(IStorageProvider provider);
}
