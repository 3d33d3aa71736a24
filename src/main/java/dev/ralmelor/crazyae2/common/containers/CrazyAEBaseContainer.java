package dev.ralmelor.crazyae2.common.containers;

import appeng.helpers.InventoryAction;
import appeng.menu.AEBaseMenu;

import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/** Base of the mod's menus; applies actions on the mod's FakeSlots, which AE2 does not know. */
public abstract class CrazyAEBaseContainer extends AEBaseMenu {

    private final Object host;

    public CrazyAEBaseContainer(MenuType<?> type, int id, Inventory playerInv, Object host) {
        super(type, id, playerInv, host);
        this.host = host;
    }

    public Object getHost() {
        return this.host;
    }

    /** A client's action on a filter slot; false when it does not apply. */
    public boolean doCrazyAction(InventoryAction action, int slot, ItemStack stack) {
        // Out-of-range indices, slots that are not FakeSlots, and slots failing the check are
        // refused first.
        if (slot < 0 || slot >= this.f_38839_.size() || !(this.f_38839_.get(slot) instanceof FakeSlot fakeSlot)
                || !fakeSlot.m_6659_()) {
            return false;
        }
        // This menu's carried stack, else the one the client saw in hand.
        ItemStack carried = this.m_142621_().m_41619_() ? stack : this.m_142621_();

        // Returns true only when an action was applied; unknown actions and refused filters give
        // false.
        switch (action) {
            case SET_FILTER -> {
                // A filter the slot will not take is refused outright, leaving the old filter in
                // place.
                if (!fakeSlot.canSetFilterTo(stack)) {
                    return false;
                }
                fakeSlot.m_5852_(stack);
            }
            // Both count changes use the carried stack picked above, not the stack sent with the
            // action.
            case PICKUP_OR_SET_DOWN -> fakeSlot.increase(carried);
            case SPLIT_OR_PLACE_SINGLE -> fakeSlot.decrease(carried);
            default -> {
                return false;
            }
        }
        return true;
    }
}
