/*
 * A slot that caches its display stack. getDisplayStack copies the first result from super for
 * which m_41619_ is false and keeps returning that copy. Inventory changes therefore do not show
 * until m_6654_ clears the cache.
 */
package dev.ralmelor.crazyae2.common.containers.slots;

import appeng.api.inventories.InternalInventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InaccessibleSlot extends CrazyAESlot
{
    /**
     * Cached display copy; ItemStack.f_41583_ means nothing is cached yet.
     */
    private ItemStack dspStack = ItemStack.f_41583_;

    public InaccessibleSlot( InternalInventory inv, int invSlot )
    {
        super( inv, invSlot );
    }

    @Override
    public boolean m_5857_( ItemStack stack )
    {
        return false;
    }

    @Override
    public void m_6654_()
    {
        super.m_6654_();
        // Cleared after super runs, so the next getDisplayStack reads the inventory again.
        dspStack = ItemStack.f_41583_;
    }

    @Override
    public boolean m_8010_( Player player )
    {
        return false;
    }

    @Override
    public ItemStack getDisplayStack()
    {
        if( dspStack.m_41619_() )
        {
            var dsp = super.getDisplayStack();
            // A result for which m_41619_ is true is not cached, so the inventory is asked again
            // on each call until m_41619_ is false.
            if( !dsp.m_41619_() )
            {
                dspStack = dsp.m_41777_();
            }

        }

        return dspStack;
    }
}
