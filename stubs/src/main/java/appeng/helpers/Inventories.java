// Stand-in for AE2's Inventories.
package appeng.helpers;

import appeng.api.inventories.InternalInventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public final class Inventories {
	private Inventories() {
	}

	public static void copy(Container src, InternalInventory dst, boolean deepCopy) {
		for (int i = 0; i < Math.min(src.m_6643_(), dst.size()); i++) {
			ItemStack stack = src.m_8020_(i);
			dst.setItemDirect(i, deepCopy ? stack.m_41777_() : stack);
		}
	}
}
