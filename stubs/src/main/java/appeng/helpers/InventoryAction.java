// Stand-in for AE2's InventoryAction: the slot actions a client sends to a menu.
package appeng.helpers;

public enum InventoryAction {
    PICKUP_OR_SET_DOWN,
    SPLIT_OR_PLACE_SINGLE,
    SET_FILTER
}
