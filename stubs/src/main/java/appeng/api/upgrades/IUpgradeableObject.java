// Stand-in for AE2's IUpgradeableObject: something that has an upgrade inventory.
package appeng.api.upgrades;

import net.minecraft.world.level.ItemLike;

public interface IUpgradeableObject {
    default IUpgradeInventory getUpgrades() {
        return UpgradeInventories.empty();
    }

    default boolean isUpgradedWith(ItemLike upgradeCard) {
        return getUpgrades().isInstalled(upgradeCard);
    }
}
