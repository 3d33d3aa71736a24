// Stand-in for AE2's Inventories.
package appeng.helpers;

import org.jetbrains.annotations.Nullable;

import appeng.api.inventories.InternalInventory;
import appeng.blockentity.grid.AENetworkInvBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Inventories {
	private Inventories() {
	}

	public static void copy(Container src, InternalInventory dst, boolean deepCopy) {
		for (int i = 0; i < Math.min(src.m_6643_(), dst.size()); i++) {
			ItemStack stack = src.m_8020_(i);
			dst.setItemDirect(i, deepCopy ? stack.m_41777_() : stack);
		}
	}

	@Nullable
	public static Container containerAt(Level level, BlockPos pos) {
		var be = level.m_7702_(pos);
		return be instanceof AENetworkInvBlockEntity machine ? machine.getInternalInventory().toContainer()
				: be instanceof Container container ? container : null;
	}

	public static ItemStack insert(Container target, ItemStack stack, boolean simulate) {
		stack = stack.m_41777_();
		for (int i = 0; i < target.m_6643_() && !stack.m_41619_(); i++) {
			var current = target.m_8020_(i);
			if (current.m_41619_() || ItemStack.m_150942_(current, stack)) {
				int limit = Math.min(target.m_6893_(), stack.m_41741_());
				int moved = Math.min(limit - current.m_41613_(), stack.m_41613_());
				if (moved > 0) {
					if (!simulate) {
						target.m_6836_(i, stack.m_255036_(current.m_41613_() + moved));
					}
					stack.m_41774_(moved);
				}
			}
		}
		return stack;
	}
}
