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
	private boolean draggable = true;

	public AppEngSlot(InternalInventory inv, int invSlot) {
		super(inv.toContainer(), invSlot, 0, 0);
		this.inventory = inv;
		this.invSlot = invSlot;
	}

	public InternalInventory getInventory() {
		return this.inventory;
	}

	public boolean isSlotEnabled() {
		return true;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public boolean m_6659_() {
		return isSlotEnabled() && this.active;
	}

	@Override
	public ItemStack m_7993_() {
		if (!isSlotEnabled() || this.invSlot >= this.inventory.size()) {
			return ItemStack.f_41583_;
		}
		return this.inventory.getStackInSlot(this.invSlot);
	}

	@Override
	public void m_5852_(ItemStack stack) {
		if (isSlotEnabled()) {
			this.inventory.setItemDirect(this.invSlot, stack);
			this.m_6654_();
		}
	}

	@Override
	public int m_6641_() {
		return this.inventory.getSlotLimit(this.invSlot);
	}

	@Override
	public boolean m_5857_(ItemStack stack) {
		return isSlotEnabled() && this.inventory.isItemValid(this.invSlot, stack);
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
		ItemStack taken = this.inventory.extractItem(this.invSlot, amount, false);
		this.m_6654_();
		return taken;
	}

	@Override
	public boolean m_8010_(Player player) {
		return isSlotEnabled() && !this.inventory.extractItem(this.invSlot, 1, true).m_41619_();
	}

	public ItemStack getDisplayStack() {
		return m_7993_();
	}

	public void clearStack() {
		this.inventory.setItemDirect(this.invSlot, ItemStack.f_41583_);
		this.m_6654_();
	}

	@Nullable
	public Icon getIcon() {
		return this.icon;
	}

	public void setNotDraggable() {
		this.draggable = false;
	}

	@Nullable
	protected AEBaseMenu getMenu() {
		return this.menu;
	}

	public void setMenu(AEBaseMenu menu) {
		this.menu = menu;
	}
}
