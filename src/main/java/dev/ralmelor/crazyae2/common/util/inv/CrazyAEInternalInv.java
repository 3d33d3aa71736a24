package dev.ralmelor.crazyae2.common.util.inv;

import appeng.util.inv.AppEngInternalInventory;
import appeng.util.inv.InternalInventoryHost;

/** The mod's internal inventory: AE2's, with a per-slot stack limit. */
public class CrazyAEInternalInv extends AppEngInternalInventory {

    /**
     * size is the slot count and maxStack the stack limit applied to every one of those slots.
     */
    public CrazyAEInternalInv(InternalInventoryHost host, int size, int maxStack) {
        super(host, size, maxStack);
    }
}
