package dev.ralmelor.crazyae2.common.containers.slots;

import javax.annotation.Nullable;

import appeng.api.inventories.InternalInventory;
import appeng.menu.slot.AppEngSlot;

import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;

import net.minecraft.world.inventory.AbstractContainerMenu;

/** The mod's base slot, with a sprite drawn while it is empty. */
public class CrazyAESlot extends AppEngSlot {

    /**
     * Null means no sprite is drawn; set after construction through setIcon.
     */
    @Nullable
    private StateSprite crazyIcon;

    public CrazyAESlot(InternalInventory inv, int invSlot) {
        super(inv, invSlot);
    }

    /**
     * Passing null clears a sprite set earlier.
     */
    public void setIcon(@Nullable StateSprite icon) {
        this.crazyIcon = icon;
    }

    @Nullable
    public StateSprite getCrazyIcon() {
        return this.crazyIcon;
    }

    /** The menu this slot was added to; null before it is added. */
    @Nullable
    public AbstractContainerMenu getContainer() {
        return getMenu();
    }
}
