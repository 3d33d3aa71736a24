// Stand-in for AE2's AmountFormat.
package appeng.api.stacks;

public enum AmountFormat {
	FULL, SLOT, SLOT_LARGE_FONT
}
