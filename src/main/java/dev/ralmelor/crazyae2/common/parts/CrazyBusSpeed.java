package dev.ralmelor.crazyae2.common.parts;

import appeng.api.upgrades.IUpgradeInventory;

import dev.ralmelor.crazyae2.common.definitions.CrazyItems;

import net.minecraft.world.level.ItemLike;

/**
 * Operations per tick for the improved import/export buses: a base budget raised
 * by the number of installed stacks cards and by any improved or advanced speed card.
 */
public final class CrazyBusSpeed {

    /**
     * Example: no cards give 256 operations per tick; four stacks cards plus an advanced speed
     * card give 256 + 4096 + 4096 = 8448.
     */
    public static int operations(IUpgradeInventory upgrades) {
        int ops = 256;
        // Only counts of exactly 1 to 4 add a bonus. Any other count, including zero, keeps the
        // base 256.
        switch (upgrades.getInstalledUpgrades(CrazyItems.STACKS_CARD.get())) {
            case 1 -> ops += 768;
            case 2 -> ops += 1536;
            case 3 -> ops += 3072;
            case 4 -> ops += 4096;
            default -> {
            }
        }
        // A speed card adds its bonus once, however many of that card are installed.
        if (upgrades.getInstalledUpgrades(CrazyItems.IMPROVED_SPEED_CARD.get()) > 0) {
            ops += 512;
        }
        if (upgrades.getInstalledUpgrades(CrazyItems.ADVANCED_SPEED_CARD.get()) > 0) {
            ops += 4096;
        }
        return ops;
    }
}
