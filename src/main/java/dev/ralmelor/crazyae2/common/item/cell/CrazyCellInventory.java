/*
 * Keeps a cell stack's contents as a linked map of keys to long amounts plus a running total.
 * Contents are loaded from the stack's "cellContents" list on construction and written back after
 * every modulating insert or extract. Capacity follows one rule: each stored type costs
 * bytesPerType bytes, and amounts cost one byte per amountPerByte units, rounded up. getUsedBytes,
 * getRemainingAmount and canHoldNewType derive from this rule, and insert and getStatus build on
 * them. saveChanges persists to the stack, then notifies the save provider when one was given.
 */
package dev.ralmelor.crazyae2.common.item.cell;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.AEKeyType;
import appeng.api.stacks.GenericStack;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.CellState;
import appeng.api.storage.cells.ISaveProvider;
import appeng.api.storage.cells.StorageCell;

import dev.ralmelor.crazyae2.common.interfaces.cells.ICrazyCellItem;

import it.unimi.dsi.fastutil.objects.Object2LongLinkedOpenHashMap;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** An ICrazyCellItem stack's contents, kept in its tag: AE2's byte rule with long sizes. */
public class CrazyCellInventory implements StorageCell {
    public static final String CONTENTS_TAG = "cellContents";

    private final ICrazyCellItem cellType;
    private final ItemStack stack;
    @Nullable
    private final ISaveProvider container;
    private final AEKeyType keyType;
    private final long totalBytes;
    private final long bytesPerType;
    private final int totalTypes;
    /**
     * Units per byte for this key type. It is used as a divisor, so it must be positive.
     */
    private final long amountPerByte;

    /**
     * A linked map, so persist writes entries, and getAvailableStacks reports them, in insertion
     * order.
     */
    private final Object2LongLinkedOpenHashMap<AEKey> stored = new Object2LongLinkedOpenHashMap<>();
    /**
     * Sum of all amounts in stored, kept in step by load, insert and extract.
     */
    private long storedAmount;

    public CrazyCellInventory(ICrazyCellItem cellType, ItemStack stack, @Nullable ISaveProvider container) {
        this.cellType = cellType;
        this.stack = stack;
        this.container = container;
        this.keyType = cellType.getKeyType();
        this.totalBytes = cellType.getBytes(stack);
        this.bytesPerType = cellType.getBytesPerType(stack);
        this.totalTypes = cellType.getTotalTypes(stack);
        this.amountPerByte = keyType.getAmountPerByte();
        load();
    }

    private void load() {
        var tag = stack.m_41783_();
        if (tag == null || !tag.m_128441_(CONTENTS_TAG)) {
            return;
        }
        ListTag list = tag.m_128437_(CONTENTS_TAG, Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            var gs = GenericStack.readTag(list.m_128728_(i));
            // Entries that fail to read, have no positive amount or belong to another key type are
            // skipped. addTo merges a key that appears twice in the list into one amount.
            if (gs != null && gs.amount() > 0 && keyType.contains(gs.what())) {
                stored.addTo(gs.what(), gs.amount());
                storedAmount += gs.amount();
            }
        }
    }

    /** An emptied cell loses its tag if nothing else is in it, so it stacks with new cells again. */
    @Override
    public void persist() {
        if (stored.isEmpty()) {
            var tag = stack.m_41783_();
            if (tag != null) {
                tag.m_128473_(CONTENTS_TAG);
                if (tag.m_128456_()) {
                    stack.m_41751_(null);
                }
            }
            return;
        }
        ListTag list = new ListTag();
        for (var e : stored.object2LongEntrySet()) {
            list.add(GenericStack.writeTag(new GenericStack(e.getKey(), e.getLongValue())));
        }
        // The list is rebuilt in full from stored and replaces the previous one.
        stack.m_41784_().m_128365_(CONTENTS_TAG, list);
    }

    private void saveChanges() {
        persist();
        if (container != null) {
            container.saveChanges();
        }
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public int getTotalTypes() {
        return totalTypes;
    }

    public int getStoredTypes() {
        return stored.size();
    }

    /** types * bytesPerType + ceil(amount / amountPerByte). */
    public long getUsedBytes() {
        // Ceiling division without floating point. With amountPerByte 8 and storedAmount 17, 17 /
        // 8 = 2, plus 1 for the remainder, gives 3 bytes. With two types at 8 bytes per type, the
        // total is 19.
        long amountBytes = storedAmount / amountPerByte + (storedAmount % amountPerByte == 0 ? 0 : 1);
        return stored.size() * bytesPerType + amountBytes;
    }

    public long getFreeBytes() {
        // Clamped at zero, so a cell loaded with more than it can hold reports no free space
        // rather than a negative count.
        return Math.max(0, totalBytes - getUsedBytes());
    }

    /** Units that still fit in the last, partly used byte. */
    private long getUnusedAmountInLastByte() {
        // With amountPerByte 8 and storedAmount 17 this is (8 - 1) % 8 = 7. The outer modulo turns
        // an exactly full last byte into 0 instead of 8.
        return (amountPerByte - storedAmount % amountPerByte) % amountPerByte;
    }

    /** Units of already stored types that still fit. */
    public long getRemainingAmount() {
        // For example, 3 free bytes at 8 units per byte plus 7 spare units in the last byte gives
        // 31 units.
        return getFreeBytes() * amountPerByte + getUnusedAmountInLastByte();
    }

    /** A new type needs a free type slot and room for its type bytes plus one unit. */
    public boolean canHoldNewType() {
        long free = getFreeBytes();
        // Free space must exceed bytesPerType so that one unit still fits after the type cost.
        // Exactly bytesPerType free is enough only when the last used byte has spare room for that
        // unit.
        return stored.size() < totalTypes
                && (free > bytesPerType || (free == bytesPerType && getUnusedAmountInLastByte() > 0));
    }

    @Override
    public CellState getStatus() {
        // The checks run from most to least room: empty, room for a new type, room only for stored
        // types, then full.
        if (stored.isEmpty()) {
            return CellState.EMPTY;
        }
        if (canHoldNewType()) {
            return CellState.NOT_EMPTY;
        }
        if (getRemainingAmount() > 0) {
            return CellState.TYPES_FULL;
        }
        return CellState.FULL;
    }

    @Override
    public double getIdleDrain() {
        return cellType.getIdleDrain();
    }

    @Override
    public boolean canFitInsideCell() {
        // Only an empty cell may go inside another cell; insert applies this test to item keys.
        return stored.isEmpty();
    }

    @Override
    public boolean isPreferredStorageFor(AEKey what, IActionSource source) {
        return stored.containsKey(what);
    }

    @Override
    public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
        if (amount <= 0 || !keyType.contains(what)) {
            return 0;
        }
        // A cell holding contents cannot go into another cell.
        if (what instanceof AEItemKey itemKey) {
            var inner = StorageCells.getCellInventory(itemKey.toStack(), null);
            if (inner != null && !inner.canFitInsideCell()) {
                return 0;
            }
        }

        long current = stored.getLong(what);
        long room = getRemainingAmount();
        if (current <= 0) {
            if (!canHoldNewType()) {
                return 0;
            }
            // A new type first pays its type bytes, counted in units. With 8 bytes per type and 8
            // units per byte, 64 units come off room, and if none remain the insert takes nothing.
            room -= bytesPerType * amountPerByte;
            if (room <= 0) {
                return 0;
            }
        }

        // SIMULATE returns the amount a MODULATE call would take, but leaves stored, storedAmount
        // and the tag untouched.
        long inserted = Math.min(amount, room);
        if (mode == Actionable.MODULATE) {
            stored.put(what, current + inserted);
            storedAmount += inserted;
            saveChanges();
        }
        return inserted;
    }

    @Override
    public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
        long current = stored.getLong(what);
        // A key not in stored reads as 0 from getLong, so extracting it, or asking for a
        // non-positive amount, returns 0.
        long extracted = Math.min(amount, current);
        if (extracted <= 0) {
            return 0;
        }
        if (mode == Actionable.MODULATE) {
            // Taking the whole amount removes the key, freeing its type slot and type bytes
            // instead of leaving a zero entry.
            if (extracted == current) {
                stored.removeLong(what);
            } else {
                stored.put(what, current - extracted);
            }
            storedAmount -= extracted;
            saveChanges();
        }
        return extracted;
    }

    @Override
    public void getAvailableStacks(KeyCounter out) {
        for (var e : stored.object2LongEntrySet()) {
            // Adds to whatever out already holds; it does not clear it first.
            out.add(e.getKey(), e.getLongValue());
        }
    }
}
