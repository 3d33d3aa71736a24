/*
 * Menu for an IO bus part whose config slots are filters enabled by capacity cards. Alongside the
 * base's fuzzy and redstone modes, it syncs the host's craft-only and scheduling settings.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.config.SchedulingMode;
import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.api.inventories.InternalInventory;
import appeng.api.util.IConfigManager;
import appeng.core.definitions.AEItems;
import appeng.menu.SlotSemantics;
import appeng.menu.guisync.GuiSync;
import appeng.parts.automation.IOBusPart;

import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Menu of the improved import and export buses. */
public class ContainerIOBus extends ContainerCrazyUpgradeable<IOBusPart> {

    // Export bus only.
    @GuiSync(20)
    public YesNo craftOnly = YesNo.NO;
    /**
     * Sync numbers 20 and 21 stay clear of the base's 0 and 1.
     */
    @GuiSync(21)
    public SchedulingMode schedulingMode = SchedulingMode.DEFAULT;

    public ContainerIOBus(MenuType<ContainerIOBus> type, int id, Inventory ip, IOBusPart host) {
        super(type, id, ip, host);
    }

    @Override
    protected void setupConfig() {
        // One config slot per index of the config's menu wrapper.
        var inv = getHost().getConfig().createMenuWrapper();
        for (int i = 0; i < inv.size(); i++) {
            // Slot 0 needs no card, slots 1-4 one capacity card, slots 5-8 two.
            addSlot(new CapacitySlot(inv, i, (i + 3) / 4), SlotSemantics.CONFIG);
        }
    }

    @Override
    protected void loadSettingsFromHost(IConfigManager cm) {
        // Base settings are loaded first, then the two bus settings, each only if the host
        // registers it.
        super.loadSettingsFromHost(cm);
        if (cm.hasSetting(Settings.CRAFT_ONLY)) {
            this.craftOnly = cm.getSetting(Settings.CRAFT_ONLY);
        }
        if (cm.hasSetting(Settings.SCHEDULING_MODE)) {
            this.schedulingMode = cm.getSetting(Settings.SCHEDULING_MODE);
        }
    }

    public YesNo getCraftingMode() {
        return this.craftOnly;
    }

    public SchedulingMode getSchedulingMode() {
        return this.schedulingMode;
    }

    private class CapacitySlot extends FakeSlot {

        private final int requiredCards;

        CapacitySlot(InternalInventory inv, int invSlot, int requiredCards) {
            super(inv, invSlot);
            this.requiredCards = requiredCards;
        }

        @Override
        public boolean isSlotEnabled() {
            // Cards are counted on every check, so adding or removing one enables or disables the
            // slot immediately. In integer math, index 4 needs (4 + 3) / 4 = 1 card and index 5
            // needs 8 / 4 = 2.
            return getUpgrades().getInstalledUpgrades(AEItems.CAPACITY_CARD) >= this.requiredCards;
        }
    }
}
