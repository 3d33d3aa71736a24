// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
	public final int f_40217_;
	public final Container f_40218_;
	public int f_40219_;
	public int f_40220_;
	public int f_40221_;

	public Slot(Container container, int slot, int x, int y) {
		f_40218_ = container;
		f_40217_ = slot;
		f_40220_ = x;
		f_40221_ = y;
	}

	public ItemStack m_7993_() {
		return f_40218_.m_8020_(f_40217_);
	}

	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	public void m_5852_(ItemStack stack) {
		f_40218_.m_6836_(f_40217_, stack);
		m_6654_();
	}

	public void m_6654_() {
		f_40218_.m_6596_();
	}

	public ItemStack m_6201_(int amount) {
		return f_40218_.m_7407_(f_40217_, amount);
	}

	public boolean m_5857_(ItemStack stack) {
		return true;
	}

	public boolean m_8010_(Player player) {
		return true;
	}

	public boolean m_6659_() {
		return true;
	}

	public int m_6641_() {
		return f_40218_.m_6893_();
	}

	public int m_5866_(ItemStack stack) {
		return Math.min(m_6641_(), stack.m_41741_());
	}

	public void m_142406_(Player player, ItemStack stack) {
		m_6654_();
	}

	protected void m_5845_(ItemStack stack) {
	}

	protected void m_7169_(ItemStack stack, int amount) {
	}

	public ItemStack m_150656_(ItemStack stack, int increment) {
		if (stack.m_41619_() || !m_5857_(stack)) {
			return stack;
		}
		ItemStack current = m_7993_();
		int n = Math.min(Math.min(increment, stack.m_41613_()), m_5866_(stack) - current.m_41613_());
		if (n <= 0) {
			return stack;
		}
		if (current.m_41619_()) {
			m_5852_(stack.m_41620_(n));
		} else if (ItemStack.m_150942_(current, stack)) {
			stack.m_41774_(n);
			current.m_41769_(n);
			m_5852_(current);
		}
		return stack;
	}
}
