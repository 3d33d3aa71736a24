// Stand-in for AE2's AppEngInternalInventory.
package appeng.util.inv;

import java.util.Arrays;

import org.jetbrains.annotations.Nullable;

import appeng.api.inventories.InternalInventory;
import appeng.util.inv.filter.IAEItemFilter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class AppEngInternalInventory implements InternalInventory {
	private final ItemStack[] stacks;
	private final int maxStack;
	@Nullable
	private final InternalInventoryHost host;
	@Nullable
	private IAEItemFilter filter;

	public AppEngInternalInventory(int size) {
		this(null, size, 64);
	}

	public AppEngInternalInventory(@Nullable InternalInventoryHost host, int size, int maxStack) {
		this(host, size, maxStack, null);
	}

	public AppEngInternalInventory(@Nullable InternalInventoryHost host, int size, int maxStack,
			@Nullable IAEItemFilter filter) {
		this.host = host;
		stacks = new ItemStack[size];
		Arrays.fill(stacks, ItemStack.f_41583_);
		this.maxStack = maxStack;
		this.filter = filter;
	}

	public void setFilter(@Nullable IAEItemFilter filter) {
		this.filter = filter;
	}

	@Override
	public int size() {
		return stacks.length;
	}

	@Override
	public int getSlotLimit(int slot) {
		return maxStack;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	@Override
	public void setItemDirect(int slot, ItemStack stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return filter == null || filter.allowInsert(this, slot, stack);
	}

	@Override
	public ItemStack extractItem(int slot, int amount, boolean simulate) {
		if (filter != null && !filter.allowExtract(this, slot, amount)) {
			return ItemStack.f_41583_;
		}
		return InternalInventory.super.extractItem(slot, amount, simulate);
	}

	protected void onContentsChanged(int slot) {
		if (host != null && !host.isClientSide()) {
			host.onChangeInventory(this, slot);
			host.saveChanges();
		}
	}

	public void writeToNBT(CompoundTag data, String name) {
		CompoundTag items = new CompoundTag();
		for (int i = 0; i < stacks.length; i++) {
			if (!stacks[i].m_41619_()) {
				items.m_128365_("#" + i, stacks[i].m_41739_(new CompoundTag()));
			}
		}
		data.m_128365_(name, items);
	}

	public void readFromNBT(CompoundTag data, String name) {
		if (!data.m_128441_(name)) {
			return;
		}
		CompoundTag items = data.m_128469_(name);
		for (int i = 0; i < stacks.length; i++) {
			String key = "#" + i;
			stacks[i] = items.m_128441_(key) ? ItemStack.m_41712_(items.m_128469_(key)) : ItemStack.f_41583_;
		}
	}
}
