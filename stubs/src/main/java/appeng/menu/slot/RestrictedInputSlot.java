// Stand-in for AE2's RestrictedInputSlot.
package appeng.menu.slot;

import appeng.api.inventories.InternalInventory;

public class RestrictedInputSlot extends AppEngSlot {
	private final PlacableItemType which;

	public RestrictedInputSlot(PlacableItemType which, InternalInventory inv, int invSlot) {
		super(inv, invSlot);
		this.which = which;
	}

	public enum PlacableItemType {
		STORAGE_CELLS,
		UPGRADES,
		ENCODED_PATTERN,
		BLANK_PATTERN
	}
}
