/*
 * Builds a menu for an upgradeable host in a fixed order: subclass config slots, then the host's
 * upgrade slots, then the player inventory. On each server broadcast, a host that is also
 * configurable has its fuzzy and redstone settings copied into synced fields, which the client
 * reads through the getters. Subclasses extend loadSettingsFromHost to sync more settings.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.config.FuzzyMode;
import appeng.api.config.RedstoneMode;
import appeng.api.config.Settings;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.items.tools.NetworkToolItem;
import appeng.menu.guisync.GuiSync;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A menu for a host with upgrade cards; the fuzzy and redstone modes are synced. */
public class ContainerCrazyUpgradeable<T extends IUpgradeableObject> extends CrazyAEBaseContainer {

    private final T host;

    /**
     * These defaults stay in place until the host supplies the setting; a host without it never
     * overwrites them.
     */
    @GuiSync(0)
    public FuzzyMode fuzzyMode = FuzzyMode.IGNORE_ALL;
    @GuiSync(1)
    public RedstoneMode rsMode = RedstoneMode.IGNORE;

    public ContainerCrazyUpgradeable(MenuType<?> type, int id, Inventory ip, T host) {
        super(type, id, ip, host);
        this.host = host;

        // setupConfig runs while the subclass is still being constructed, so overrides must not
        // rely on their own field initialisers.
        setupConfig();
        setupUpgrades(host.getUpgrades());
        createPlayerInventorySlots(ip);
    }

    /** Adds the host's config slots; called from the constructor. */
    protected void setupConfig() {
    }

    @Override
    public T getHost() {
        return this.host;
    }

    public IUpgradeInventory getUpgrades() {
        return this.host.getUpgrades();
    }

    public boolean hasUpgrade(ItemLike upgrade) {
        return getUpgrades().isInstalled(upgrade);
    }

    public ItemStack getToolbox() {
        Inventory inv = getPlayerInventory();
        // Scans the player inventory in index order and returns the first network tool found, or
        // the empty stack when there is none.
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (stack.m_41720_() instanceof NetworkToolItem) {
                return stack;
            }
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_38946_() {
        // Settings are copied only on the server and only for configurable hosts; any other host
        // leaves the defaults.
        if (isServerSide() && this.host instanceof IConfigurableObject configurable) {
            loadSettingsFromHost(configurable.getConfigManager());
        }
        super.m_38946_();
    }

    protected void loadSettingsFromHost(IConfigManager cm) {
        // Each setting is checked first, since a host's config manager may not register it.
        if (cm.hasSetting(Settings.FUZZY_MODE)) {
            setFuzzyMode(cm.getSetting(Settings.FUZZY_MODE));
        }
        if (cm.hasSetting(Settings.REDSTONE_CONTROLLED)) {
            this.rsMode = cm.getSetting(Settings.REDSTONE_CONTROLLED);
        }
    }

    public FuzzyMode getFuzzyMode() {
        return this.fuzzyMode;
    }

    public void setFuzzyMode(FuzzyMode fuzzyMode) {
        this.fuzzyMode = fuzzyMode;
    }

    public RedstoneMode getRedStoneMode() {
        return this.rsMode;
    }
}
