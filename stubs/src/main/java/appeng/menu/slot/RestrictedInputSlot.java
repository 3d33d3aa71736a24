// Stand-in for AE2's RestrictedInputSlot.
package appeng.menu.slot;

import appeng.api.inventories.InternalInventory;

public class RestrictedInputSlot extends AppEngSlot {
	public RestrictedInputSlot(PlacableItemType which, InternalInventory inv, int invSlot) {
		super(inv, invSlot);
	}

	public enum PlacableItemType {
		STORAGE_CELLS
	}
}
