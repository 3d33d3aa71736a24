/*
 * Adds slots for the combiner's accelerator inventory, then its storage inventory, then the player
 * inventory, and mirrors the combiner's thread count and storage bytes into synced fields. Both
 * kinds of unit slot refuse inserts and pickups while isLocked, which asks the combiner's cluster
 * on every check. As a result, no unit can be moved while that cluster is busy.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.inventories.InternalInventory;
import appeng.menu.guisync.GuiSync;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;
import dev.ralmelor.crazyae2.common.containers.slots.CrazyAESlot;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/** Menu of a crafting units combiner; the unit slots are locked while its CPU is busy. */
public class ContainerCraftingUnitsCombiner extends CrazyAEBaseContainer {

    private final TileCraftingUnitsCombiner combiner;

    /**
     * Set in the constructor and refreshed from the combiner on each server broadcast.
     */
    @GuiSync(0)
    public int threads;
    @GuiSync(1)
    public long storageBytes;

    public ContainerCraftingUnitsCombiner(MenuType<? extends ContainerCraftingUnitsCombiner> type, int id,
                                          Inventory ip, TileCraftingUnitsCombiner host) {
        super(type, id, ip, host);
        this.combiner = host;

        var accelerators = host.getAcceleratorsInv();
        // One slot per accelerator index, in order, so accelerators take lower menu slot numbers
        // than the storage units.
        for (int i = 0; i < accelerators.size(); i++) {
            addSlot(new UnitSlot(accelerators, i), CrazySemanticsContainer.COMBINER_ACCELERATORS);
        }
        var storage = host.getStorageInv();
        for (int i = 0; i < storage.size(); i++) {
            addSlot(new UnitSlot(storage, i), CrazySemanticsContainer.COMBINER_STORAGE);
        }

        createPlayerInventorySlots(ip);

        // Filled at construction too, so the fields hold values before the first broadcast.
        this.threads = host.getAcceleratorThreads();
        this.storageBytes = host.getStorageBytes();
    }

    public boolean isLocked() {
        var cluster = combiner.getCluster();
        // With no cluster the slots stay unlocked; the lock holds only while a cluster exists and
        // is busy.
        return cluster != null && cluster.isBusy();
    }

    @Override
    public void m_38946_() {
        if (isServerSide()) {
            this.threads = combiner.getAcceleratorThreads();
            this.storageBytes = combiner.getStorageBytes();
        }
        super.m_38946_();
    }

    private class UnitSlot extends CrazyAESlot {

        UnitSlot(InternalInventory inv, int invSlot) {
            super(inv, invSlot);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            // The lock is checked first, so a busy cluster refuses the stack before the base
            // slot's own rules are asked.
            return !isLocked() && super.m_5857_(stack);
        }

        @Override
        public boolean m_8010_(Player player) {
            return !isLocked() && super.m_8010_(player);
        }
    }
}
