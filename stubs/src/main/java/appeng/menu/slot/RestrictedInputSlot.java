// Stand-in for AE2's RestrictedInputSlot: a slot for one kind of item; the inventory's own filter decides what fits.
package appeng.menu.slot;

import appeng.api.inventories.InternalInventory;

public class RestrictedInputSlot extends AppEngSlot {
    private final PlacableItemType which;

    public RestrictedInputSlot(PlacableItemType which, InternalInventory inv, int invSlot) {
        super(inv, invSlot);
        this.which = which;
    }

    public PlacableItemType getPlaceableItemType() {
        return this.which;
    }

    public enum PlacableItemType {
        STORAGE_CELLS,
        UPGRADES,
        ENCODED_PATTERN,
        BLANK_PATTERN
    }
}
