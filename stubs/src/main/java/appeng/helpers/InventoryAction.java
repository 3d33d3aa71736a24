// Stand-in for AE2's InventoryAction.
package appeng.helpers;

public enum InventoryAction {
	PICKUP_OR_SET_DOWN,
	SPLIT_OR_PLACE_SINGLE,
	SET_FILTER
}
