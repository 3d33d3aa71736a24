// Stand-in for AE2's IGrid.
package appeng.api.networking;

import java.util.Set;

import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.events.GridEvent;
import appeng.api.networking.storage.IStorageService;
import appeng.api.networking.ticking.ITickManager;

public interface IGrid {
	<T extends IGridService> T getService(Class<T> serviceClass);

	<T extends GridEvent> T postEvent(T event);

	Iterable<IGridNode> getNodes();

	Set<Class<?>> getMachineClasses();

	<T> Set<T> getMachines(Class<T> machineClass);

	default ITickManager getTickManager() {
		return getService(ITickManager.class);
	}

	default IStorageService getStorageService() {
		return getService(IStorageService.class);
	}

	default IEnergyService getEnergyService() {
		return getService(IEnergyService.class);
	}
}
