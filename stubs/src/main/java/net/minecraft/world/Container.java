// Stand-in for Minecraft's Container.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container extends Clearable {
	int m_6643_();

	ItemStack m_8020_(int slot);

	void m_6836_(int slot, ItemStack stack);

	default ItemStack m_7407_(int slot, int amount) {
		ItemStack current = m_8020_(slot);
		if (current.m_41619_() || amount <= 0) {
			return ItemStack.f_41583_;
		}
		ItemStack taken = current.m_41620_(amount);
		m_6596_();
		return taken;
	}

	default boolean m_7983_() {
		for (int i = 0; i < m_6643_(); i++) {
			if (!m_8020_(i).m_41619_()) {
				return false;
			}
		}
		return true;
	}

	default int m_6893_() {
		return 64;
	}

	/**
	 * Does nothing by default here; in Minecraft's Container this method is abstract.
	 */
	default void m_6596_() {
	}

	@Override
	default void m_6211_() {
		for (int i = 0; i < m_6643_(); i++) {
			m_6836_(i, ItemStack.f_41583_);
		}
	}
}
