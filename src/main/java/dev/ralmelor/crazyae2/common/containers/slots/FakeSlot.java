/*
 * A slot that adjusts configuration amounts instead of moving real items: m_142406_ and m_6201_ do
 * nothing, and m_5852_ stores a copy of any stack for which m_41619_ is false, never the caller's
 * object. increase and decrease first try the AE2 path. When the inventory is a
 * ConfigMenuInventory whose delegate is in CONFIG_STACKS mode, they convert the stack with
 * convertToSuitableStack and insert or extract that amount straight into the delegate at this
 * slot's index. Otherwise they fall back to m_5852_ with a copied stack. canSetFilterTo lets
 * callers check a stack against the slot before setting it.
 */
package dev.ralmelor.crazyae2.common.containers.slots;

import appeng.api.config.Actionable;
import appeng.api.inventories.InternalInventory;
import appeng.api.stacks.GenericStack;
import appeng.helpers.externalstorage.GenericStackInv;
import appeng.util.ConfigMenuInventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class FakeSlot extends CrazyAESlot
{
    public FakeSlot( InternalInventory inv, int invSlot )
    {
        super( inv, invSlot );
    }

    @Override
    public void m_142406_( Player player, ItemStack stack )
    {
        // NO-OP
    }

    @Override
    public ItemStack m_6201_( int amount )
    {
        // NO-OP
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_5857_( ItemStack stack )
    {
        return false;
    }

    @Override
    public void m_5852_( ItemStack stack )
    {
        if( !stack.m_41619_() )
        {
            // Copying means later changes to the caller's stack do not reach the stored filter.
            stack = stack.m_41777_();
        }

        super.m_5852_( stack );
    }

    @Override
    public boolean m_8010_( Player player )
    {
        return false;
    }

    public boolean canSetFilterTo( ItemStack stack )
    {
        // The index check comes first, so isItemValid is never called with an index past the
        // inventory's size.
        return this.f_40217_ < this.getInventory().size()
                && this.getInventory().isItemValid( this.f_40217_, stack );
    }

    public void increase( ItemStack stack )
    {
        if( this.getInventory() instanceof ConfigMenuInventory configInv)
        {
            GenericStackInv realInv = configInv.getDelegate();

            if( realInv.getMode() == GenericStackInv.Mode.CONFIG_STACKS )
            {
                GenericStack newFilter = configInv.convertToSuitableStack( stack );

                // Adds to the amount only when the converted key equals the key already
                // configured; a different key, or a null conversion, falls through and replaces
                // the slot.
                if( newFilter != null && newFilter.what().equals( realInv.getKey( this.f_40217_ ) ) )
                {
                    realInv.insert(this.f_40217_, newFilter.what(), newFilter.amount(),
                            Actionable.MODULATE);
                    return;
                }
            }
        }

        // Otherwise just replace the slot contents
        this.m_5852_( stack );
    }

    public void decrease( ItemStack stack )
    {
        if( this.getInventory() instanceof ConfigMenuInventory configInv)
        {
            GenericStackInv realInv = configInv.getDelegate();

            if( realInv.getMode() == GenericStackInv.Mode.CONFIG_STACKS )
            {
                GenericStack newFilter =  configInv.convertToSuitableStack( stack );

                // In CONFIG_STACKS mode any non-null conversion is extracted from this slot and
                // the method returns, so the m_41619_ and m_150942_ checks below are never
                // reached.
                if( newFilter != null )
                {
                    realInv.extract(this.f_40217_, newFilter.what(), newFilter.amount(), Actionable.MODULATE);
                    return;
                }
            }
        }

        // Fallback path: the current stack is copied before m_41774_(1), so the stack still in the
        // slot is never mutated in place.
        ItemStack currentStack = this.m_7993_();
        if( stack.m_41619_() )
        {
            currentStack = currentStack.m_41777_();
            currentStack.m_41774_( 1 );
            this.m_5852_( currentStack );
        }
        else if( ItemStack.m_150942_( currentStack, stack ) )
        {
            currentStack = currentStack.m_41777_();
            currentStack.m_41774_( 1 );
            this.m_5852_( currentStack );
        }
        else
        {
            // When the given stack does not match the current one, a copy set by m_41764_(1)
            // replaces the slot contents.
            stack = stack.m_41777_();
            stack.m_41764_( 1 );
            this.m_5852_( stack );
        }
    }
}
