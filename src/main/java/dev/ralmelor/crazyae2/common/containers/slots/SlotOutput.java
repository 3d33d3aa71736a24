/*
 * An inventory slot whose m_5857_ returns false for every stack, with a StateSprite icon that is
 * set only when one is given.
 */
package dev.ralmelor.crazyae2.common.containers.slots;

import appeng.api.inventories.InternalInventory;

import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;

import net.minecraft.world.item.ItemStack;

public class SlotOutput extends CrazyAESlot
{

    public SlotOutput( final InternalInventory inv, final int invSlot, final StateSprite icon)
    {
        super( inv, invSlot );

        // A null icon skips setIcon and leaves the CrazyAESlot default in place.
        if(icon != null)
            setIcon( icon );
    }

    @Override
    public boolean m_5857_( ItemStack stack )
    {
        return false;
    }

}
