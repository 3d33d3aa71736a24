// Stand-in for AE2's ConfigMenuInventory.
package appeng.util;

import org.jetbrains.annotations.Nullable;

import appeng.api.inventories.InternalInventory;
import appeng.api.stacks.*;
import appeng.helpers.externalstorage.GenericStackInv;

import net.minecraft.world.item.ItemStack;

public class ConfigMenuInventory implements InternalInventory {
	private final GenericStackInv inv;

	public ConfigMenuInventory(GenericStackInv inv) {
		this.inv = inv;
	}

	public GenericStackInv getDelegate() {
		return inv;
	}

	@Override
	public int size() {
		return inv.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		var stack = inv.getStack(slot);
		if (stack == null) {
			return ItemStack.f_41583_;
		}
		if (stack.what() instanceof AEItemKey itemKey) {
			return itemKey.toStack((int) Math.max(1, Math.min(Integer.MAX_VALUE, stack.amount())));
		}
		return GenericStack.wrapInItemStack(stack);
	}

	@Override
	public void setItemDirect(int slot, ItemStack stack) {
		inv.setStack(slot, convertToSuitableStack(stack));
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return stack.m_41619_() || convertToSuitableStack(stack) != null;
	}

	@Nullable
	public GenericStack convertToSuitableStack(ItemStack stack) {
		if (stack.m_41619_()) {
			return null;
		}
		GenericStack result = GenericStack.unwrapItemStack(stack);
		if (result == null) {
			result = GenericStack.fromItemStack(stack);
		}
		if (result == null || !inv.isAllowed(result.what())) {
			return null;
		}
		return result;
	}
}
