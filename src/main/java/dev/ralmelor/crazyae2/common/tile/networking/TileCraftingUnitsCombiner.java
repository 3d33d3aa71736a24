/*
 * Turns a single block into a self-contained crafting CPU whose storage and co-processor totals
 * come from crafting-unit items placed in two filtered inventories. Any inventory change only
 * raises a flag; the next grid tick recomputes the cached byte and thread totals and rebuilds the
 * one-block cluster when either total changed. While the cluster is busy, both inventories refuse
 * inserts and extracts, so the totals cannot shift under a running job. Both inventories are saved
 * with the entity, and their stacks are added to its drops.
 */
package dev.ralmelor.crazyae2.common.tile.networking;

import appeng.api.inventories.InternalInventory;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.events.GridCraftingCpuChange;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.block.crafting.AbstractCraftingUnitBlock;
import appeng.block.crafting.ICraftingUnitType;
import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.me.cluster.MBCalculator;
import appeng.me.cluster.implementations.CraftingCPUCalculator;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.util.inv.AppEngInternalInventory;
import appeng.util.inv.InternalInventoryHost;
import appeng.util.inv.filter.IAEItemFilter;

import dev.ralmelor.crazyae2.common.block.crafting.BlockCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.util.inv.CrazyAEInternalInv;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TileCraftingUnitsCombiner extends CraftingBlockEntity implements InternalInventoryHost, IGridTickable {

    /**
     * Default number of slots in each of the two inventories.
     */
    public static final int SLOTS = 12;
    /**
     * Cap on the summed thread count, 1073741824, which keeps the later cast to int lossless.
     */
    private static final long MAX_THREADS = 1 << 30;

    private final int unitSlots;
    /**
     * Holds units counted for threads; its UnitFilter accepts only types with a positive thread
     * count.
     */
    private final CrazyAEInternalInv accelerators;
    /**
     * Holds units counted for bytes; its UnitFilter accepts only types with a positive byte count.
     */
    private final CrazyAEInternalInv storage;
    /**
     * Calculator tied to this entity, used to build clusters that span only this block.
     */
    private final CraftingCPUCalculator ownCalc = new CraftingCPUCalculator(this);

    /**
     * Cached totals, refreshed by recalculate() and reported through getStorageBytes and
     * getAcceleratorThreads.
     */
    private long storageBytes;
    private int threads;
    /**
     * Set by onChangeInventory and consumed on the next tick, so several slot changes in one tick
     * cause one recalculation.
     */
    private boolean recalculate = false;

    public TileCraftingUnitsCombiner(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this(type, pos, state, SLOTS, 1024.0);
    }

    protected TileCraftingUnitsCombiner(BlockEntityType<?> type, BlockPos pos, BlockState state,
                                        int unitSlots, double idlePower) {
        super(type, pos, state);
        this.unitSlots = unitSlots;
        // Both inventories are created before the filters are set, because the filters are
        // attached to these instances.
        this.accelerators = new CrazyAEInternalInv(this, unitSlots, 64);
        this.storage = new CrazyAEInternalInv(this, unitSlots, 64);
        getMainNode().setIdlePowerUsage(idlePower);
        getMainNode().setFlags(GridFlags.REQUIRE_CHANNEL);
        getMainNode().addService(IGridTickable.class, this);
        this.accelerators.setFilter(new UnitFilter(true));
        this.storage.setFilter(new UnitFilter(false));
    }

    @Nullable
    public static ICraftingUnitType unitTypeOf(ItemStack stack) {
        // Returns a type only when the stack's item is a BlockItem for an
        // AbstractCraftingUnitBlock that is not a BlockCraftingUnitsCombiner, so a combiner cannot
        // be placed inside another.
        if (stack.m_41720_() instanceof BlockItem bi
                && bi.m_40614_() instanceof AbstractCraftingUnitBlock<?> unit
                && !(unit instanceof BlockCraftingUnitsCombiner)) {
            return unit.type;
        }
        return null;
    }

    public int getUnitSlots() {
        return unitSlots;
    }

    protected boolean isClusterBusy() {
        // A missing cluster counts as not busy, so slots stay editable before the first rebuild.
        var cluster = getCluster();
        return cluster != null && cluster.isBusy();
    }

    @Override
    public @NotNull TickingRequest getTickingRequest(@NotNull IGridNode node) {
        // Requests a fixed interval of one tick, so a pending recalculation is handled on the next
        // tick.
        return new TickingRequest(1, 1, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        if (recalculate) {
            long oldBytes = this.storageBytes;
            int oldThreads = this.threads;
            recalculate();
            saveChanges();
            // The forced rebuild happens only when a total actually changed; moving units without
            // changing the totals keeps the current cluster.
            if (oldBytes != storageBytes || oldThreads != threads) {
                rebuildCluster(true);
            }
        }
        // The flag is cleared after the work, so a change made during recalculate or
        // rebuildCluster is not picked up again.
        this.recalculate = false;
        return TickRateModulation.SAME;
    }

    private class UnitFilter implements IAEItemFilter {

        private final boolean acceleratorSlots;

        UnitFilter(boolean acceleratorSlots) {
            this.acceleratorSlots = acceleratorSlots;
        }

        @Override
        public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
            // Both filters refuse changes while a job runs; a type with both threads and bytes may
            // go in either inventory.
            if (isClusterBusy()) return false;
            var type = unitTypeOf(stack);
            if (type == null) return false;
            return acceleratorSlots ? type.getAcceleratorThreads() > 0 : type.getStorageBytes() > 0;
        }

        @Override
        public boolean allowExtract(InternalInventory inv, int slot, int amount) {
            return !isClusterBusy();
        }
    }

    private void recalculate() {
        long bytes = 0;
        long thr = 0;

        for (var stack : storage) {
            var type = unitTypeOf(stack);
            if (type != null) {
                // Each slot adds its type's bytes times m_41613_, saturating; for example, 2^40
                // bytes times 2^30 has a nonzero high word and becomes Long.MAX_VALUE.
                bytes = saturatedAdd(bytes, saturatedMul(type.getStorageBytes(), stack.m_41613_()));
            }
        }
        for (var stack : accelerators) {
            var type = unitTypeOf(stack);
            if (type != null) {
                // Clamped on every step, so the running sum never exceeds MAX_THREADS; for
                // example, a running total of 2^30 minus 10 plus 64 becomes 2^30.
                thr = Math.min(MAX_THREADS, thr + (long) type.getAcceleratorThreads() * stack.m_41613_());
            }
        }

        this.storageBytes = bytes;
        this.threads = (int) thr;
    }

    // Addition that clamps to Long.MAX_VALUE on overflow
    private static long saturatedAdd(long a, long b) {
        long r = a + b;
        // Overflow happened when the result's sign differs from both operands' signs; for example,
        // Long.MAX_VALUE plus 1 wraps negative and is returned as Long.MAX_VALUE.
        return ((a ^ r) & (b ^ r)) < 0 ? Long.MAX_VALUE : r;
    }

    // Multiplication that clamps to Long.MAX_VALUE on overflow
    private static long saturatedMul(long a, long b) {
        long hi = Math.multiplyHigh(a, b);
        long lo = a * b;
        // The product fits only when the high 64 bits are zero and the low word is non-negative;
        // any other result clamps.
        return (hi == 0 && lo >= 0) ? lo : Long.MAX_VALUE;
    }

    @Override
    public long getStorageBytes() {
        return storageBytes;
    }

    @Override
    public int getAcceleratorThreads() {
        return threads;
    }

    public AppEngInternalInventory getAcceleratorsInv() {
        return accelerators;
    }

    public AppEngInternalInventory getStorageInv() {
        return storage;
    }

    @Override
    public void onChangeInventory(InternalInventory inv, int slot) {
        recalculate = true;
    }

    public void rebuildCluster(boolean force) {
        // Clusters are only built on a ServerLevel; client-side copies never rebuild.
        if (!(f_58857_ instanceof ServerLevel serverLevel)) {
            return;
        }

        if (this.m_58901_() || MBCalculator.isModificationInProgress()) {
            return;
        }

        CraftingCPUCluster old = this.getCluster();
        if (old != null) {
            // Without force, an existing cluster is kept. A destroyed one is also left alone, so
            // rebuilds are not stacked.
            if (!force || old.isDestroyed()) {
                return;
            }
            // The old cluster's state is written to NBT and stored as previous state before it is
            // destroyed, so the new cluster can take it up.
            CompoundTag savedData = new CompoundTag();
            old.writeToNBT(savedData);
            this.setPreviousState(savedData);
            this.setCoreBlock(true);
            old.destroy();
        }

        // Both corners are this block's own position, so the new cluster covers only this block.
        CraftingCPUCluster cluster = this.ownCalc.createCluster(serverLevel, this.f_58858_, f_58858_);

        // The modification marker is set during the update and cleared in finally, so an exception
        // cannot leave it set and block later rebuilds.
        MBCalculator.setModificationInProgress(cluster);
        try {
            this.ownCalc.updateBlockEntities(cluster, serverLevel, this.f_58858_, f_58858_);
            cluster.updateStatus(true);
        } finally {
            MBCalculator.setModificationInProgress(null);
        }

        // Notifies the grid that its set of crafting CPUs changed.
        this.getMainNode().ifPresent((g, n) -> g.postEvent(new GridCraftingCpuChange(n)));
    }

    protected EnumSet<Direction> getConnections() {
        // Returns no directions at all.
        return EnumSet.noneOf(Direction.class);
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        accelerators.writeToNBT(data, "acceleratorsInv");
        storage.writeToNBT(data, "storageInv");
    }

    @Override
    public void loadTag(CompoundTag data) {
        // The inventories are read and the totals recomputed before the superclass load, so the
        // byte and thread getters already reflect the saved units while it runs.
        accelerators.readFromNBT(data, "acceleratorsInv");
        storage.readFromNBT(data, "storageInv");

        recalculate();
        super.loadTag(data);
    }

    @Override
    public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        super.addAdditionalDrops(level, pos, drops);
        // Adds every stack for which m_41619_ is false, from both inventories.
        for (var stack : accelerators) {
            if (!stack.m_41619_()) {
                drops.add(stack);
            }
        }
        for (var stack : storage) {
            if (!stack.m_41619_()) {
                drops.add(stack);
            }
        }
    }

    @Override
    public void m_6211_() {
        super.m_6211_();
        // Both unit inventories are emptied after the superclass clear.
        accelerators.clear();
        storage.clear();
    }
}
