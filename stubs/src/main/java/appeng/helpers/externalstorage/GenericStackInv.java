// Stand-in for AE2's GenericStackInv.
package appeng.helpers.externalstorage;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.config.Actionable;
import appeng.api.stacks.*;
import appeng.api.storage.AEKeyFilter;
import appeng.util.ConfigMenuInventory;

import net.minecraft.nbt.CompoundTag;

public class GenericStackInv {
	public enum Mode {
		CONFIG_TYPES,
		CONFIG_STACKS,
		STORAGE
	}

	protected final GenericStack[] stacks;
	private final Map<AEKeyType, Long> capacities = new HashMap<>();
	private final Mode mode;
	@Nullable
	private final Runnable listener;
	@Nullable
	private AEKeyFilter filter;

	public GenericStackInv(@Nullable Runnable listener, int size) {
		this(listener, Mode.STORAGE, size);
	}

	public GenericStackInv(@Nullable Runnable listener, Mode mode, int size) {
		stacks = new GenericStack[size];
		this.listener = listener;
		this.mode = mode;
	}

	public Mode getMode() {
		return mode;
	}

	public void setFilter(@Nullable AEKeyFilter filter) {
		this.filter = filter;
	}

	public boolean isAllowed(@Nullable AEKey what) {
		return what != null && (filter == null || filter.matches(what));
	}

	public int size() {
		return stacks.length;
	}

	public boolean isEmpty() {
		return Arrays.stream(stacks).allMatch(Objects::isNull);
	}

	@Nullable
	public GenericStack getStack(int slot) {
		return stacks[slot];
	}

	@Nullable
	public AEKey getKey(int slot) {
		var stack = stacks[slot];
		return stack == null ? null : stack.what();
	}

	public long getAmount(int slot) {
		var stack = stacks[slot];
		return stack == null ? 0 : stack.amount();
	}

	public void setStack(int slot, @Nullable GenericStack stack) {
		GenericStack value = null;
		if (stack != null && isAllowed(stack.what())) {
			if (mode == Mode.CONFIG_TYPES) {
				value = new GenericStack(stack.what(), 0);
			} else {
				long amount = Math.min(stack.amount(), getMaxAmount(stack.what()));
				value = amount > 0 ? new GenericStack(stack.what(), amount) : null;
			}
		}
		if (!Objects.equals(stacks[slot], value)) {
			stacks[slot] = value;
			onChange();
		}
	}

	public long insert(int slot, AEKey what, long amount, Actionable mode) {
		if (amount <= 0 || !isAllowed(what) || this.mode == Mode.CONFIG_TYPES) {
			return 0;
		}
		var current = stacks[slot];
		if (current != null && !current.what().equals(what)) {
			return 0;
		}
		long have = current == null ? 0 : current.amount();
		long inserted = Math.max(0, Math.min(amount, getMaxAmount(what) - have));
		if (inserted > 0 && mode == Actionable.MODULATE) {
			stacks[slot] = new GenericStack(what, have + inserted);
			onChange();
		}
		return inserted;
	}

	public long extract(int slot, AEKey what, long amount, Actionable mode) {
		var current = stacks[slot];
		if (amount <= 0 || current == null || !current.what().equals(what) || this.mode == Mode.CONFIG_TYPES) {
			return 0;
		}
		long extracted = Math.min(amount, current.amount());
		if (extracted > 0 && mode == Actionable.MODULATE) {
			long left = current.amount() - extracted;
			stacks[slot] = left > 0 ? new GenericStack(what, left) : null;
			onChange();
		}
		return extracted;
	}

	public long getCapacity(AEKeyType type) {
		return capacities.getOrDefault(type, Long.MAX_VALUE);
	}

	public void setCapacity(AEKeyType type, long capacity) {
		capacities.put(type, capacity);
	}

	public long getMaxAmount(AEKey what) {
		long capacity = getCapacity(what.getType());
		return what instanceof AEItemKey itemKey ? Math.min(itemKey.getItem().m_41459_(), capacity) : capacity;
	}

	public void clear() {
		boolean changed = false;
		for (int i = 0; i < stacks.length; i++) {
			changed |= stacks[i] != null;
			stacks[i] = null;
		}
		if (changed) {
			onChange();
		}
	}

	public ConfigMenuInventory createMenuWrapper() {
		return new ConfigMenuInventory(this);
	}

	protected void onChange() {
		if (listener != null) {
			listener.run();
		}
	}

	public void writeToChildTag(CompoundTag tag, String name) {
		CompoundTag child = new CompoundTag();
		for (int i = 0; i < stacks.length; i++) {
			if (stacks[i] != null) {
				child.m_128365_("#" + i, GenericStack.writeTag(stacks[i]));
			}
		}
		tag.m_128365_(name, child);
	}

	public void readFromChildTag(CompoundTag tag, String name) {
		CompoundTag child = tag.m_128469_(name);
		for (int i = 0; i < stacks.length; i++) {
			String key = "#" + i;
			stacks[i] = child.m_128441_(key) ? GenericStack.readTag(child.m_128469_(key)) : null;
		}
	}
}
