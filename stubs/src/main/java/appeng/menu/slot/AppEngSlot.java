// Stand-in for AE2's AppEngSlot.
package appeng.menu.slot;

import javax.annotation.Nullable;

import appeng.api.inventories.InternalInventory;
import appeng.client.gui.Icon;
import appeng.menu.AEBaseMenu;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class AppEngSlot extends Slot {
	private final InternalInventory inventory;
	private final int invSlot;
	@Nullable
	private AEBaseMenu menu;
	@Nullable
	private Icon icon;
	private boolean active = true;

	public AppEngSlot(InternalInventory inv, int invSlot) {
		super(inv.toContainer(), invSlot, 0, 0);
		inventory = inv;
		this.invSlot = invSlot;
	}

	public InternalInventory getInventory() {
		return inventory;
	}

	public boolean isSlotEnabled() {
		return true;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean m_6659_() {
		return isSlotEnabled() && active;
	}

	@Override
	public ItemStack m_7993_() {
		if (!isSlotEnabled() || invSlot >= inventory.size()) {
			return ItemStack.f_41583_;
		}
		return inventory.getStackInSlot(invSlot);
	}

	@Override
	public void m_5852_(ItemStack stack) {
		if (isSlotEnabled()) {
			inventory.setItemDirect(invSlot, stack);
			m_6654_();
		}
	}

	@Override
	public int m_6641_() {
		return inventory.getSlotLimit(invSlot);
	}

	@Override
	public boolean m_5857_(ItemStack stack) {
		return isSlotEnabled() && inventory.isItemValid(invSlot, stack);
	}

	@Override
	public boolean m_6657_() {
		return !m_7993_().m_41619_();
	}

	@Override
	public ItemStack m_6201_(int amount) {
		if (!isSlotEnabled()) {
			return ItemStack.f_41583_;
		}
		ItemStack taken = inventory.extractItem(invSlot, amount, false);
		m_6654_();
		return taken;
	}

	@Override
	public boolean m_8010_(Player player) {
		return isSlotEnabled() && !inventory.extractItem(invSlot, 1, true).m_41619_();
	}

	public ItemStack getDisplayStack() {
		return m_7993_();
	}

	public void clearStack() {
		inventory.setItemDirect(invSlot, ItemStack.f_41583_);
		m_6654_();
	}

	@Nullable
	public Icon getIcon() {
		return icon;
	}

	@Nullable
	protected AEBaseMenu getMenu() {
		return menu;
	}

	public void setMenu(AEBaseMenu menu) {
		this.menu = menu;
	}
}
