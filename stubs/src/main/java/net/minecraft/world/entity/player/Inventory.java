// Stand-in for Minecraft's player Inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
	public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
	public int f_35977_;
	public final Player f_35978_;

	public Inventory(Player player) {
		f_35978_ = player;
	}

	private NonNullList<ItemStack> listFor(int slot) {
		return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
	}

	private int indexFor(int slot) {
		return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
	}

	@Override
	public int m_6643_() {
		return 41;
	}

	@Override
	public ItemStack m_8020_(int slot) {
		return listFor(slot).get(indexFor(slot));
	}

	@Override
	public void m_6836_(int slot, ItemStack stack) {
		listFor(slot).set(indexFor(slot), stack);
	}

	public ItemStack m_36056_() {
		return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
	}

	public int m_36062_() {
		for (int i = 0; i < f_35974_.size(); i++) {
			if (f_35974_.get(i).m_41619_()) {
				return i;
			}
		}
		return -1;
	}

	private boolean hasRemainingSpaceForItem(ItemStack existing, ItemStack stack) {
		return !existing.m_41619_() && ItemStack.m_150942_(existing, stack)
				&& existing.m_41613_() < existing.m_41741_() && existing.m_41613_() < m_6893_();
	}

	private int slotWithRemainingSpace(ItemStack stack) {
		if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) {
			return f_35977_;
		}
		if (hasRemainingSpaceForItem(m_8020_(40), stack)) {
			return 40;
		}
		for (int i = 0; i < f_35974_.size(); i++) {
			if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) {
				return i;
			}
		}
		return -1;
	}

	private int addResource(ItemStack stack) {
		int slot = slotWithRemainingSpace(stack);
		if (slot == -1) {
			slot = m_36062_();
		}
		if (slot == -1) {
			return stack.m_41613_();
		}
		int count = stack.m_41613_();
		ItemStack existing = m_8020_(slot);
		if (existing.m_41619_()) {
			existing = stack.m_255036_(0);
			m_6836_(slot, existing);
		}
		int moved = Math.min(count, Math.min(existing.m_41741_(), m_6893_()) - existing.m_41613_());
		if (moved <= 0) {
			return count;
		}
		existing.m_41769_(moved);
		return count - moved;
	}

	/**
	 * Unlike Minecraft's, damaged items go through the same stacking loop and creative mode is not
	 * considered.
	 */
	public boolean m_36054_(ItemStack stack) {
		if (stack.m_41619_()) {
			return false;
		}
		int before;
		do {
			before = stack.m_41613_();
			stack.m_41764_(addResource(stack));
		} while (!stack.m_41619_() && stack.m_41613_() < before);
		return stack.m_41613_() < before;
	}

	public void m_150079_(ItemStack stack) {
		m_36054_(stack);
		if (!stack.m_41619_()) {
			f_35978_.m_36176_(stack.m_41777_(), false);
			stack.m_41764_(0);
		}
	}
}
