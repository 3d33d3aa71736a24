// Stand-in for AE2's IUpgradeInventory: the card slots of a machine or item, counting installed cards.
package appeng.api.upgrades;

import appeng.api.inventories.InternalInventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.ItemLike;

public interface IUpgradeInventory extends InternalInventory {
    /** The machine or item these cards are installed in. */
    ItemLike getUpgradableItem();

    default boolean isInstalled(ItemLike upgradeCard) {
        return getInstalledUpgrades(upgradeCard) > 0;
    }

    int getInstalledUpgrades(ItemLike upgradeCard);

    int getMaxInstalled(ItemLike upgradeCard);

    void readFromNBT(CompoundTag data, String subtag);

    void writeToNBT(CompoundTag data, String subtag);
}
