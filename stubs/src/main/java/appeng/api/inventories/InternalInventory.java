// Stand-in for AE2's InternalInventory.
package appeng.api.inventories;

import java.util.*;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface InternalInventory extends Iterable<ItemStack> {
	int size();

	ItemStack getStackInSlot(int slot);

	void setItemDirect(int slot, ItemStack stack);

	default int getSlotLimit(int slot) {
		return 64;
	}

	default boolean isItemValid(int slot, ItemStack stack) {
		return true;
	}

	default boolean isEmpty() {
		return !iterator().hasNext();
	}

	default void clear() {
		for (int i = 0; i < size(); i++) {
			setItemDirect(i, ItemStack.f_41583_);
		}
	}

	default ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
		if (stack.m_41619_() || !isItemValid(slot, stack)) {
			return stack;
		}
		ItemStack current = getStackInSlot(slot);
		int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
		if (!current.m_41619_()) {
			if (!ItemStack.m_150942_(current, stack)) {
				return stack;
			}
			limit -= current.m_41613_();
		}
		if (limit <= 0) {
			return stack;
		}
		int moved = Math.min(limit, stack.m_41613_());
		if (!simulate) {
			setItemDirect(slot, (current.m_41619_() ? stack : current).m_255036_(current.m_41613_() + moved));
		}
		return moved == stack.m_41613_() ? ItemStack.f_41583_ : stack.m_255036_(stack.m_41613_() - moved);
	}

	default ItemStack extractItem(int slot, int amount, boolean simulate) {
		ItemStack current = getStackInSlot(slot);
		if (amount <= 0 || current.m_41619_()) {
			return ItemStack.f_41583_;
		}
		int moved = Math.min(amount, current.m_41613_());
		ItemStack out = current.m_255036_(moved);
		if (!simulate) {
			int left = current.m_41613_() - moved;
			setItemDirect(slot, left <= 0 ? ItemStack.f_41583_ : current.m_255036_(left));
		}
		return out;
	}

	default ItemStack addItems(ItemStack stack) {
		return addItems(stack, false);
	}

	default ItemStack addItems(ItemStack stack, boolean simulate) {
		ItemStack rest = stack;
		for (int i = 0; i < size() && !rest.m_41619_(); i++) {
			rest = insertItem(i, rest, simulate);
		}
		return rest;
	}

	@Override
	default Iterator<ItemStack> iterator() {
		List<ItemStack> stacks = new ArrayList<>();
		for (int i = 0; i < size(); i++) {
			ItemStack s = getStackInSlot(i);
			if (!s.m_41619_()) {
				stacks.add(s);
			}
		}
		return stacks.iterator();
	}

	default Container toContainer() {
		InternalInventory inv = this;
		return new Container() {
			@Override
			public int m_6643_() {
				return inv.size();
			}

			@Override
			public ItemStack m_8020_(int slot) {
				return inv.getStackInSlot(slot);
			}

			@Override
			public void m_6836_(int slot, ItemStack stack) {
				inv.setItemDirect(slot, stack);
			}
		};
	}
}
