/*
 * Holds up to 35 storage cells and mounts each opened cell into the grid's storage at one shared
 * priority. Opened cell inventories are cached per slot against the exact stack they came from and
 * cleared when that slot changes. Inventory changes, node state changes and cell content changes
 * all call updateClientStates, which marks the block for a client update only when a per-slot
 * state differs. The server writes those states to the stream, a client reads them into
 * clientStates, and getModelData hands them to the model.
 */
package dev.ralmelor.crazyae2.common.tile.storage;

import appeng.api.inventories.InternalInventory;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNodeListener;
import appeng.api.storage.IStorageMounts;
import appeng.api.storage.IStorageProvider;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.StorageCell;
import appeng.api.util.AECableType;
import appeng.blockentity.grid.AENetworkInvBlockEntity;
import appeng.helpers.IPriorityHost;
import appeng.menu.ISubMenu;
import appeng.menu.locator.MenuLocators;
import appeng.util.inv.AppEngInternalInventory;
import appeng.util.inv.filter.IAEItemFilter;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.enums.DriveSlotState;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.Nullable;

/** 35-slot drive: mounts its cells at its priority; its model data holds each DriveSlotState. */
public class TileImprovedDrive extends AENetworkInvBlockEntity implements IPriorityHost, IStorageProvider {

    /** 7 columns by 5 rows, slot index = row * 7 + column. */
    public static final int CELL_SLOTS = 35;

    /**
     * One cell per slot; the filter accepts any handled cell in any slot.
     */
    private final AppEngInternalInventory inv = new AppEngInternalInventory(this, CELL_SLOTS, 1);

    /** Each slot's open cell and the stack it was opened for. */
    private final StorageCell[] cells = new StorageCell[CELL_SLOTS];
    /**
     * Compared by identity in getCellInventory, so a different stack object in the slot triggers a
     * reopen.
     */
    private final ItemStack[] cellStacks = new ItemStack[CELL_SLOTS];

    /** On the server, the slot states last sent to clients; on a client, those read from the server. */
    private final DriveSlotState[] clientStates = new DriveSlotState[CELL_SLOTS];

    /**
     * Storage priority for every cell in this drive, saved under "priority".
     */
    private int priority;

    public TileImprovedDrive(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.inv.setFilter(new CellFilter());
        getMainNode()
                .setFlags(GridFlags.REQUIRE_CHANNEL)
                .setIdlePowerUsage(0)
                .addService(IStorageProvider.class, this);
    }

    @Override
    public InternalInventory getInternalInventory() {
        return inv;
    }

    @Override
    public void onChangeInventory(InternalInventory inventory, int slot) {
        if (slot >= 0 && slot < CELL_SLOTS) {
            // Drops the cached cell so the next getCellInventory reopens it from the new stack.
            cells[slot] = null;
            cellStacks[slot] = null;
        }
        // Recomputes drain, asks the grid to remount storage, refreshes the model, and resends
        // slot states if any changed.
        updateIdlePower();
        IStorageProvider.requestUpdate(getMainNode());
        requestModelDataUpdate();
        updateClientStates();
    }

    @Override
    public void onReady() {
        super.onReady();
        // Computes idle drain once the block is ready, replacing the 0 set in the constructor.
        updateIdlePower();
    }

    @Override
    protected void onMainNodeStateChanged(IGridNodeListener.State reason) {
        // Going online or offline changes both what is mounted and the OFFLINE state shown for
        // each slot.
        IStorageProvider.requestUpdate(getMainNode());
        requestModelDataUpdate();
        updateClientStates();
    }

    @Nullable
    public StorageCell getCellInventory(int slot) {
        ItemStack stack = inv.getStackInSlot(slot);
        // An empty slot clears its cache entry and has no cell.
        if (stack.m_41619_()) {
            cells[slot] = null;
            cellStacks[slot] = null;
            return null;
        }
        // Opens the cell with onCellContentChanged as its change callback. The stack is recorded
        // even when no cell inventory comes back, so that null result stays cached until the
        // slot's stack changes.
        if (cellStacks[slot] != stack) {
            cells[slot] = StorageCells.getCellInventory(stack, this::onCellContentChanged);
            cellStacks[slot] = stack;
        }
        return cells[slot];
    }

    private void onCellContentChanged() {
        // Saves the drive and resends states, for example when a cell's status becomes FULL.
        saveChanges();
        updateClientStates();
    }

    private void updateIdlePower() {
        double power = 0;
        for (int slot = 0; slot < CELL_SLOTS; slot++) {
            StorageCell cell = getCellInventory(slot);
            if (cell != null) {
                // For example, three cells draining 0.5 each set the idle usage to 1.5.
                power += cell.getIdleDrain();
            }
        }
        getMainNode().setIdlePowerUsage(power);
    }

    @Override
    public void mountInventories(IStorageMounts storageMounts) {
        // Nothing is mounted while the node is inactive; onMainNodeStateChanged requests a remount
        // when that changes.
        if (!getMainNode().isActive()) {
            return;
        }
        for (int slot = 0; slot < CELL_SLOTS; slot++) {
            StorageCell cell = getCellInventory(slot);
            if (cell != null) {
                storageMounts.mount(cell, priority);
            }
        }
    }

    public DriveSlotState getSlotState(int slot) {
        // Checks run in order: empty slot, unopenable stack, inactive node, then the cell's own
        // status. ABSENT is drawn as EMPTY, and both EMPTY and NOT_EMPTY read as ONLINE.
        if (inv.getStackInSlot(slot).m_41619_()) {
            return DriveSlotState.EMPTY;
        }
        StorageCell cell = getCellInventory(slot);
        if (cell == null) {
            return DriveSlotState.NO_CONTENTS;
        }
        if (!getMainNode().isActive()) {
            return DriveSlotState.OFFLINE;
        }
        return switch (cell.getStatus()) {
            case ABSENT -> DriveSlotState.EMPTY;
            case EMPTY, NOT_EMPTY -> DriveSlotState.ONLINE;
            case TYPES_FULL -> DriveSlotState.TYPES_FULL;
            case FULL -> DriveSlotState.FULL;
        };
    }

    private DriveSlotState[] getSlotStates() {
        DriveSlotState[] states = new DriveSlotState[CELL_SLOTS];
        for (int slot = 0; slot < CELL_SLOTS; slot++) {
            states[slot] = getSlotState(slot);
        }
        return states;
    }

    /** Sends the slot states to clients when one has changed. */
    private void updateClientStates() {
        DriveSlotState[] states = getSlotStates();
        // On the server, clientStates starts all null, so the first call always marks an update;
        // later calls do so only when a slot state differs.
        if (!Arrays.equals(states, clientStates)) {
            // Copied into the existing array, which stays the reference for later comparisons.
            System.arraycopy(states, 0, clientStates, 0, CELL_SLOTS);
            markForUpdate();
        }
    }

    @Override
    public void writeToStream(FriendlyByteBuf data) {
        super.writeToStream(data);
        // Writes freshly computed states, 35 values in slot order; readFromStream must read the
        // same count in the same order.
        for (DriveSlotState state : getSlotStates()) {
            data.m_130068_(state);
        }
    }

    @Override
    public boolean readFromStream(FriendlyByteBuf data) {
        boolean changed = super.readFromStream(data);
        for (int slot = 0; slot < CELL_SLOTS; slot++) {
            DriveSlotState state = data.m_130066_(DriveSlotState.class);
            // Reports a change when any slot state differs, in addition to the parent's result.
            changed |= state != clientStates[slot];
            clientStates[slot] = state;
        }
        return changed;
    }

    /** A client draws the states the server sent. */
    @Override
    public ModelData getModelData() {
        // The client passes a copy, so the model keeps a stable array while later stream reads
        // overwrite clientStates. The server computes the states on the spot.
        DriveSlotState[] states = isClientSide() ? clientStates.clone() : getSlotStates();
        return ModelData.builder().with(DriveSlotState.SLOTS, states).build();
    }

    public void openMenu(Player player) {
        ContainerOpener.open(CrazyContainers.IMPROVED_DRIVE.get(), player, MenuLocators.forBlockEntity(this));
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int newValue) {
        // Saving and requesting a remount make the new priority apply to cells that are already
        // mounted.
        this.priority = newValue;
        saveChanges();
        IStorageProvider.requestUpdate(getMainNode());
    }

    @Override
    public void returnToMainMenu(Player player, ISubMenu subMenu) {
        // Reopens the drive menu with the sub-menu's locator and the returned-from flag set.
        ContainerOpener.returnTo(CrazyContainers.IMPROVED_DRIVE.get(), player, subMenu.getLocator());
    }

    @Override
    public ItemStack getMainMenuIcon() {
        return new ItemStack(CrazyBlocks.IMPROVED_DRIVE.get());
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        // Reads the key that the save override below writes.
        this.priority = data.m_128451_("priority");
    }

    @Override
    protected void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        data.m_128405_("priority", priority);
    }

    @Override
    public AECableType getCableConnectionType(Direction dir) {
        return AECableType.SMART;
    }

    private static class CellFilter implements IAEItemFilter {
        @Override
        public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
            return StorageCells.isCellHandled(stack);
        }
    }
}
