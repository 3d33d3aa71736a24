/*
 * Slot for a crafting grid that notifies its owning menu after each change to its contents. The
 * notification calls the menu's m_6199_ with the slot's inventory seen as a Container.
 */
package dev.ralmelor.crazyae2.common.containers.slots;

import appeng.api.inventories.InternalInventory;
import appeng.menu.AEBaseMenu;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class CraftingMatrixSlot extends CrazyAESlot {

    private final AEBaseMenu menu;

    private final Container wrappedInventory;

    public CraftingMatrixSlot(AEBaseMenu menu, InternalInventory inv, int invSlot) {
        super(inv, invSlot);
        this.menu = menu;
        // The inventory is converted once here, so every notification passes the same Container.
        this.wrappedInventory = inv.toContainer();
    }

    @Override
    public void clearStack() {
        // The notification comes after the super call, so the menu sees contents that have already
        // changed.
        super.clearStack();
        this.menu.m_6199_(this.wrappedInventory);
    }

    @Override
    public void m_5852_(ItemStack par1ItemStack) {
        super.m_5852_(par1ItemStack);
        this.menu.m_6199_(this.wrappedInventory);
    }

    @Override
    public ItemStack m_6201_(int amount) {
        // The removed stack is kept until the menu has been notified, then returned.
        final ItemStack is = super.m_6201_(amount);
        this.menu.m_6199_(this.wrappedInventory);
        return is;
    }
}
