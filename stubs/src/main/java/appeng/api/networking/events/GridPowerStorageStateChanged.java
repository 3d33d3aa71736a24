// Stand-in for AE2's GridPowerStorageStateChanged.
package appeng.api.networking.events;

import appeng.api.networking.energy.IAEPowerStorage;

public class GridPowerStorageStateChanged extends GridEvent {
	public final IAEPowerStorage storage;
	public final PowerEventType type;

	public GridPowerStorageStateChanged(IAEPowerStorage storage, PowerEventType type) {
		this.storage = storage;
		this.type = type;
	}

	public enum PowerEventType {
		REQUEST_POWER, PROVIDE_POWER
	}
}
