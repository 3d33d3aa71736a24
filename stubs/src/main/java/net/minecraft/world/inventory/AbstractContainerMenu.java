// Stand-in for Minecraft's AbstractContainerMenu.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	public final int f_38840_;
	@Nullable
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	/**
	 * Empty here; Minecraft's compares slots with their last synced copies and sends the changes.
	 */
	public void m_38946_() {
	}

	public void m_6199_(Container container) {
		m_38946_();
	}

	public ItemStack m_142621_() {
		return carried;
	}

	public void m_6877_(Player player) {
		if (!carried.m_41619_()) {
			player.m_150109_().m_150079_(carried);
			carried = ItemStack.f_41583_;
		}
	}

	/**
	 * Only PICKUP and QUICK_MOVE are handled and other click types do nothing; Minecraft's also
	 * handles swap, clone, throw, drag and pickup-all.
	 */
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE) {
			if (slotId < 0) {
				return;
			}
			Slot slot = f_38839_.get(slotId);
			if (!slot.m_8010_(player)) {
				return;
			}
			for (ItemStack moved = m_7648_(player, slotId);
				 !moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved);
				 moved = m_7648_(player, slotId)) {
			}
		} else if (clickType == ClickType.PICKUP) {
			if (slotId == -999) {
				if (!carried.m_41619_()) {
					player.m_36176_(button == 0 ? carried : carried.m_41620_(1), true);
					if (button == 0) {
						carried = ItemStack.f_41583_;
					}
				}
				return;
			}
			if (slotId < 0) {
				return;
			}
			Slot slot = f_38839_.get(slotId);
			ItemStack inSlot = slot.m_7993_();
			if (inSlot.m_41619_()) {
				if (!carried.m_41619_()) {
					carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
				}
			} else if (slot.m_8010_(player)) {
				if (carried.m_41619_()) {
					int n = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
					carried = slot.m_6201_(n);
					slot.m_142406_(player, carried);
				} else if (slot.m_5857_(carried)) {
					if (ItemStack.m_150942_(inSlot, carried)) {
						carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
					} else if (carried.m_41613_() <= slot.m_5866_(carried)) {
						slot.m_5852_(carried);
						carried = inSlot;
					}
				} else if (ItemStack.m_150942_(inSlot, carried)) {
					int n = Math.min(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_());
					if (n > 0) {
						ItemStack taken = slot.m_6201_(n);
						carried.m_41769_(taken.m_41613_());
						slot.m_142406_(player, taken);
					}
				}
			}
			if (carried.m_41619_()) {
				carried = ItemStack.f_41583_;
			}
			slot.m_6654_();
		}
	}
}
