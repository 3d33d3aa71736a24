/*
 * A single-slot crafting output that shows a result written by setDisplayedCraftingOutput into its
 * own one-slot inventory and, through m_142406_, consumes the separate crafting grid it was given.
 * m_142406_ fires AE2's CraftingEvent, copies the grid into a 3x3 TransientCraftingContainer, asks
 * the level's recipe manager for that recipe's remaining items, and writes the container back to
 * the grid. It then takes one item from each grid slot and places each remainder either in the
 * emptied grid slot, the player's inventory, or through m_36176_. amountCrafted is added to by
 * m_7169_ and m_6201_, handed to the stack in m_5845_, and reset to zero there.
 */
package dev.ralmelor.crazyae2.common.containers.slots;

import appeng.api.inventories.InternalInventory;
import appeng.crafting.CraftingEvent;
import appeng.helpers.Inventories;
import appeng.util.inv.AppEngInternalInventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class CrazyCraftingSlot extends CrazyAESlot
{
    /**
     * Grid supplied by the caller; its stacks are read and reduced only in m_142406_, never
     * replaced wholesale.
     */
    private final InternalInventory craftingGrid;

    private final Player player;

    /**
     * Running total passed to m_41678_ in m_5845_, then cleared, so each count is reported once.
     */
    private int amountCrafted;

    public CrazyCraftingSlot( Player player, InternalInventory craftingGrid )
    {
        // The slot's own inventory is a private one-slot buffer at index 0; it holds only the
        // displayed result, not grid contents.
        super( new AppEngInternalInventory(1), 0 );
        this.player = player;
        this.craftingGrid = craftingGrid;
    }

    @Override
    public boolean m_5857_( ItemStack stack )
    {
        return false;
    }

    @Override
    protected void m_7169_( ItemStack stack, int amount )
    {
        // Accumulates before delegating, so m_5845_ reports this amount plus anything m_6201_
        // already added.
        this.amountCrafted += amount;
        this.m_5845_( stack );
    }

    @Override
    protected void m_5845_( ItemStack stack )
    {
        stack.m_41678_(player.m_9236_(), player, this.amountCrafted);
        amountCrafted = 0;
    }

    @Override
    public void m_142406_( Player playerIn, ItemStack stack )
    {
        // The event gets the grid as it was before any item is taken from it.
        CraftingEvent.fireCraftingEvent( playerIn, stack, craftingGrid.toContainer() );

        this.m_5845_( stack );

        // The crafting player is set only around the recipe lookup and copy-back, and cleared
        // before items are moved.
        ForgeHooks.setCraftingPlayer( playerIn );

        CraftingContainer craftingContainer = new TransientCraftingContainer(this.getContainer(), 3, 3);
        // Grid slot i maps to container index i; a 3x3 container has nine indices.
        for (int i = 0; i < craftingGrid.size(); i++) {
            craftingContainer.m_6836_( i, craftingGrid.getStackInSlot( i ) );
        }

        NonNullList<ItemStack> remainingItems = this.getRemainingItems( craftingContainer, playerIn.m_9236_() );

        // Writes the container's state back to the grid before the per-slot removal below reads
        // it.
        Inventories.copy( craftingContainer, craftingGrid, false );

        ForgeHooks.setCraftingPlayer( null );

        // The loop runs over the remainder list, nine entries when no recipe matches. Example: a
        // grid slot holding a stack with a remainder loses one item; if that empties it, the
        // remainder goes into the same slot.
        for( int i = 0; i < remainingItems.size(); ++i )
        {
            ItemStack currentStack = craftingGrid.getStackInSlot( i );
            ItemStack remainingStack = remainingItems.get( i );

            if( !currentStack.m_41619_() )
            {
                craftingGrid.extractItem( i, 1, false );
            }

            if (!remainingStack.m_41619_())
            {
                if( craftingGrid.getStackInSlot( i ).m_41619_() )
                {
                    craftingGrid.setItemDirect( i, remainingStack );
                }
                else if( !player.m_150109_().m_36054_( remainingStack ) )
                {
                    player.m_36176_( remainingStack, false );
                }
            }
        }
    }

    public void setDisplayedCraftingOutput( ItemStack stack )
    {
        getInventory().setItemDirect(0, stack);
    }

    @Override
    public ItemStack m_6201_( int count )
    {
        if( this.m_6657_() )
        {
            // Counts at most what the slot holds. Example: count 64 with 4 in the slot adds 4.
            this.amountCrafted += Math.min( count, this.m_7993_().m_41613_() );
        }

        return super.m_6201_( count );
    }

    protected NonNullList<ItemStack> getRemainingItems( CraftingContainer craftingContainer, Level level )
    {
        // Uses the first recipe of RecipeType.f_44107_ that matches the container; if none
        // matches, nine ItemStack.f_41583_ entries are returned.
        return level.m_7465_().m_44015_( RecipeType.f_44107_, craftingContainer, level)
                .map( iCraftingRecipe -> iCraftingRecipe.m_7457_(craftingContainer))
                .orElse(NonNullList.m_122780_(9, ItemStack.f_41583_));
    }
}
