// Stand-in for AE2's UpgradeInventories.
package appeng.api.upgrades;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class UpgradeInventories {
	private static final String ITEM_TAG = "upgrades";

	private UpgradeInventories() {
	}

	public static IUpgradeInventory empty() {
		return new UpgradeInventory(Items.f_41852_, 0, null);
	}

	public static IUpgradeInventory forMachine(ItemLike machineType, int maxUpgrades, MachineUpgradesChanged changeCallback) {
		return new UpgradeInventory(machineType, maxUpgrades, changeCallback == null ? null : inv -> changeCallback.onUpgradesChanged());
	}

	public static IUpgradeInventory forItem(ItemStack stack, int maxUpgrades, ItemUpgradesChanged changeCallback) {
		UpgradeInventory inventory = new UpgradeInventory(stack.m_41720_(), maxUpgrades, inv -> {
			inv.writeToNBT(stack.m_41784_(), ITEM_TAG);
			if (changeCallback != null) {
				changeCallback.onUpgradesChanged(stack, inv);
			}
		});
		CompoundTag tag = stack.m_41783_();
		if (tag != null) {
			inventory.readFromNBT(tag, ITEM_TAG);
		}
		return inventory;
	}
}
