/*
 * Moves stored contents between storage cells and the grid's network storage, then sorts finished
 * cells into output slots. Each tick, tickingRequest shares one operation budget across the six
 * input slots in slot order. transferContents empties or fills each cell according to the
 * operation mode, and a cell that then meets the fullness mode moves to the first free output
 * slot. With a redstone card, the redstone mode gates work: updateRedstoneState tracks the signal
 * and turns rising edges into one pending pass for SIGNAL_PULSE.
 */
package dev.ralmelor.crazyae2.common.tile.networking;

import appeng.api.config.Actionable;
import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.RedstoneMode;
import appeng.api.config.Settings;
import appeng.api.inventories.InternalInventory;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGrid;
import appeng.api.networking.IGridNode;
import appeng.api.networking.IGridNodeListener;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.MEStorage;
import appeng.api.storage.StorageCells;
import appeng.api.storage.StorageHelper;
import appeng.api.storage.cells.CellState;
import appeng.api.storage.cells.StorageCell;
import appeng.api.util.AECableType;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.core.definitions.AEItems;
import appeng.me.helpers.MachineSource;
import appeng.util.inv.AppEngInternalInventory;
import appeng.util.inv.filter.IAEItemFilter;

import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.tile.base.CrazyUpgradeableInvTile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** IO port: empties its input cells into the network or fills them, then moves them by fullness. */
public class TileImprovedIOPort extends CrazyUpgradeableInvTile implements IConfigurableObject, IGridTickable {

    /** Input slots are 0..5, output slots 6..11. */
    public static final int CELL_SLOTS = 6;
    public static final int UPGRADE_SLOTS = 8;

    /**
     * Operations per tick before upgrades; getOperationsPerTick scales this value.
     */
    public static final long BASE_OPERATIONS = 256;

    /**
     * Twelve slots that each hold a single cell; output slots are filled only by moveToOutput.
     */
    private final AppEngInternalInventory cells = new AppEngInternalInventory(this, CELL_SLOTS * 2, 1);
    private final IConfigManager manager;
    private final IActionSource source = new MachineSource(this);

    /**
     * Stays false until the first signal read, so that first read is not mistaken for a change.
     */
    private boolean redstoneKnown;
    private boolean redstonePowered;
    /** Set by a rising edge in SIGNAL_PULSE mode; the next tick does one pass. */
    private boolean pulsePending;

    public TileImprovedIOPort(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, UPGRADE_SLOTS);
        this.cells.setFilter(new CellFilter());
        this.manager = IConfigManager.builder(this::onSettingsChanged)
                .registerSetting(Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE)
                .registerSetting(Settings.FULLNESS_MODE, FullnessMode.EMPTY)
                .registerSetting(Settings.OPERATION_MODE, OperationMode.EMPTY)
                .build();
        getMainNode()
                .setFlags(GridFlags.REQUIRE_CHANNEL)
                .setIdlePowerUsage(64d)
                .addService(IGridTickable.class, this);
    }

    @Override
    public InternalInventory getInternalInventory() {
        return cells;
    }

    @Override
    public IConfigManager getConfigManager() {
        return manager;
    }

    public OperationMode getOperationMode() {
        return manager.getSetting(Settings.OPERATION_MODE);
    }

    public FullnessMode getFullnessMode() {
        return manager.getSetting(Settings.FULLNESS_MODE);
    }

    public RedstoneMode getRedstoneMode() {
        return manager.getSetting(Settings.REDSTONE_CONTROLLED);
    }

    /** x2 per improved speed card, x4 per stacks card (3 each at most), x16 with the advanced speed card. */
    public long getOperationsPerTick() {
        long ops = BASE_OPERATIONS;
        // Each card count is capped at 3 and shifted in. One improved speed card and one stacks
        // card give 256 × 2 × 4 = 2,048, and three of each plus the advanced card give 256 × 8 ×
        // 64 × 16 = 2,097,152.
        ops <<= Math.min(3, upgrades.getInstalledUpgrades(CrazyItems.IMPROVED_SPEED_CARD.get()));
        ops <<= 2 * Math.min(3, upgrades.getInstalledUpgrades(CrazyItems.STACKS_CARD.get()));
        if (upgrades.isInstalled(CrazyItems.ADVANCED_SPEED_CARD.get())) {
            ops <<= 4;
        }
        return ops;
    }

    @Override
    public void onReady() {
        super.onReady();
        // Reads the signal once the block is ready, so redstoneKnown is set before the first tick.
        updateRedstoneState();
    }

    @Override
    protected void onMainNodeStateChanged(IGridNodeListener.State reason) {
        // A change in the node's state may make work possible again, so the ticker is woken.
        wake();
    }

    public void updateRedstoneState() {
        // Reads the signal only when a level exists and m_5776_ is false.
        if (f_58857_ == null || f_58857_.m_5776_()) {
            return;
        }
        boolean powered = f_58857_.m_276867_(f_58858_);
        // A change counts only once the old state was known; the first call just records the
        // level.
        boolean changed = redstoneKnown && powered != redstonePowered;
        redstonePowered = powered;
        redstoneKnown = true;
        if (changed) {
            // Only a rising edge in SIGNAL_PULSE mode queues a pass, but every change still wakes
            // the ticker so HIGH_SIGNAL and LOW_SIGNAL take effect.
            if (powered && getRedstoneMode() == RedstoneMode.SIGNAL_PULSE) {
                pulsePending = true;
            }
            wake();
        }
    }

    private boolean isPowered() {
        // Reads the signal on demand when no read has happened yet.
        if (!redstoneKnown) {
            updateRedstoneState();
        }
        return redstonePowered;
    }

    /** Always on without a redstone card; SIGNAL_PULSE runs only on the pass after a rising edge. */
    public boolean isEnabled() {
        if (!upgrades.isInstalled(AEItems.REDSTONE_CARD)) {
            return true;
        }
        return switch (getRedstoneMode()) {
            case IGNORE -> true;
            case HIGH_SIGNAL -> isPowered();
            case LOW_SIGNAL -> !isPowered();
            // SIGNAL_PULSE returns false here; tickingRequest runs its single pass from
            // pulsePending instead.
            case SIGNAL_PULSE -> false;
        };
    }

    private boolean hasInputCells() {
        for (int slot = 0; slot < CELL_SLOTS; slot++) {
            if (!cells.getStackInSlot(slot).m_41619_()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Ticks every 1 to 20 ticks and starts asleep when no input slot holds anything.
        return new TickingRequest(1, 20, !hasInputCells(), true);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // While inactive, the port keeps polling at the idle rate rather than sleeping.
        if (!getMainNode().isActive()) {
            return TickRateModulation.IDLE;
        }
        // A pending pulse is consumed whether or not this tick can use it.
        boolean pulse = pulsePending;
        pulsePending = false;
        if (!hasInputCells() || (!isEnabled() && !pulse)) {
            return TickRateModulation.SLEEP;
        }
        IGrid grid = getMainNode().getGrid();
        if (grid == null) {
            return TickRateModulation.IDLE;
        }

        // Ticks that have passed are paid for at once: 256 operations and 4 ticks since the last
        // call give 1,024. A pulse pass gets only one tick's budget.
        long budget = getOperationsPerTick() * (pulse ? 1 : Math.max(1, ticksSinceLastCall));
        // Stays SLEEP unless some slot does work or a cell moves.
        TickRateModulation result = TickRateModulation.SLEEP;

        for (int slot = 0; slot < CELL_SLOTS; slot++) {
            ItemStack cell = cells.getStackInSlot(slot);
            if (cell.m_41619_()) {
                continue;
            }
            StorageCell cellInv = StorageCells.getCellInventory(cell, null);
            // An item the cell registry cannot open is moved straight to an output slot.
            if (cellInv == null) {
                if (moveToOutput(slot)) {
                    result = TickRateModulation.URGENT;
                }
                continue;
            }

            // The budget is shared across the input slots in order, so a slot reached after it
            // runs out is neither transferred nor moved this tick.
            if (budget > 0) {
                long before = budget;
                budget = transferContents(grid, cellInv, budget);
                if (budget < before) {
                    // The budget spent counts as completed operations, and the block is saved
                    // because contents moved.
                    addCompletedOperations(before - budget);
                    saveChanges();
                }
                // Budget left over means the cell had nothing more to give or take this tick.
                result = budget > 0 ? TickRateModulation.IDLE : TickRateModulation.URGENT;
            }

            // A cell leaves only when the transfer ended with budget to spare and its state
            // matches the fullness mode. With no free output slot, it stays and is tried again on
            // a later tick.
            if (budget > 0 && matchesFullnessMode(cellInv) && moveToOutput(slot)) {
                result = TickRateModulation.URGENT;
            }
        }
        return result;
    }

    /** Returns the budget left. */
    private long transferContents(IGrid grid, StorageCell cellInv, long budget) {
        // EMPTY mode moves from the cell into network storage. Any other mode fills the cell from
        // network storage, listing candidates from the storage service's cached inventory.
        MEStorage network = grid.getStorageService().getInventory();
        MEStorage from;
        MEStorage to;
        KeyCounter available;
        if (getOperationMode() == OperationMode.EMPTY) {
            from = cellInv;
            to = network;
            available = cellInv.getAvailableStacks();
        } else {
            from = network;
            to = cellInv;
            available = grid.getStorageService().getCachedInventory();
        }
        var energy = grid.getEnergyService();

        boolean moved;
        do {
            moved = false;
            // Each entry is a candidate key with the amount still believed available. Entries are
            // lowered as amounts move, so later passes only try what remains.
            for (var entry : available) {
                long amount = entry.getLongValue();
                if (amount <= 0 || budget <= 0) {
                    continue;
                }
                var what = entry.getKey();
                // The destination is asked first how much it would accept, so nothing is extracted
                // that could not be placed.
                long possible = to.insert(what, amount, Actionable.SIMULATE, source);
                if (possible <= 0) {
                    continue;
                }
                // Caps the amount by the budget in units: with an amount per operation of 1000 and
                // 3 operations left, at most 3000 is moved.
                possible = Math.min(possible, budget * what.getAmountPerOperation());
                long taken = from.extract(what, possible, Actionable.MODULATE, source);
                if (taken <= 0) {
                    continue;
                }
                // Insertion goes through StorageHelper.poweredInsert against the grid's energy
                // service and may place less than was extracted; any remainder is put back into
                // the source.
                long inserted = StorageHelper.poweredInsert(energy, to, what, taken, source, Actionable.MODULATE);
                if (inserted < taken) {
                    from.insert(what, taken - inserted, Actionable.MODULATE, source);
                }
                if (inserted > 0) {
                    entry.setValue(amount - inserted);
                    // Budget drops by whole operations, with a minimum of one: 2500 inserted at
                    // 1000 per operation costs 2, and 300 inserted still costs 1.
                    budget -= Math.max(1, inserted / what.getAmountPerOperation());
                    moved = true;
                }
            }
        } while (budget > 0 && moved);
        return budget;
    }

    private boolean matchesFullnessMode(StorageCell cellInv) {
        // HALF accepts any cell, while EMPTY and FULL require the cell to report exactly that
        // status.
        return switch (getFullnessMode()) {
            case HALF -> true;
            case EMPTY -> cellInv.getStatus() == CellState.EMPTY;
            case FULL -> cellInv.getStatus() == CellState.FULL;
        };
    }

    private boolean moveToOutput(int inputSlot) {
        // Takes the first free output slot, or returns false and leaves the cell in place when all
        // six are occupied.
        for (int out = CELL_SLOTS; out < CELL_SLOTS * 2; out++) {
            if (cells.getStackInSlot(out).m_41619_()) {
                ItemStack cell = cells.getStackInSlot(inputSlot);
                cells.setItemDirect(inputSlot, ItemStack.f_41583_);
                cells.setItemDirect(out, cell);
                return true;
            }
        }
        return false;
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        // The three settings are stored with the block, and loadTag restores them.
        manager.writeToNBT(data);
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        manager.readFromNBT(data);
    }

    @Override
    public AECableType getCableConnectionType(Direction dir) {
        return AECableType.SMART;
    }

    private static class CellFilter implements IAEItemFilter {
        @Override
        public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
            // Output slots refuse every insert through the filter, and input slots take only
            // handled cells.
            return slot < CELL_SLOTS && StorageCells.isCellHandled(stack);
        }
    }
}
