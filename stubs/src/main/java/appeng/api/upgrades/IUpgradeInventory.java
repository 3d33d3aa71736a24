// Stand-in for AE2's IUpgradeInventory.
package appeng.api.upgrades;

import appeng.api.inventories.InternalInventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public interface IUpgradeInventory extends InternalInventory {
	ItemLike getUpgradableItem();

	default boolean isInstalled(ItemLike upgradeCard) {
		return getInstalledUpgrades(upgradeCard) > 0;
	}

	int getInstalledUpgrades(ItemLike upgradeCard);

	int getMaxInstalled(ItemLike upgradeCard);

	void readFromNBT(CompoundTag data, String subtag);

	void writeToNBT(CompoundTag data, String subtag);
}
