/*
 * Shows one screen for both improved buses, adding setting buttons to the left toolbar. Redstone
 * and fuzzy buttons are made for every bus; craft-only and scheduling buttons only when the host
 * is an ExportBusPart. Each frame updateBeforeRender copies the menu's current settings into the
 * buttons and shows each button only while its card is installed.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.api.config.FuzzyMode;
import appeng.api.config.RedstoneMode;
import appeng.api.config.SchedulingMode;
import appeng.api.config.Setting;
import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.client.gui.style.ScreenStyle;
import appeng.core.definitions.AEItems;
import appeng.parts.automation.ExportBusPart;

import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerIOBus;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.ItemLike;

/** Screen of both improved buses; setting buttons show with their cards. */
public class GuiIOBus extends GuiCrazyUpgradeable<ContainerIOBus> {

    private final CrazyServerSettingToggleButton<RedstoneMode> redstoneMode;
    private final CrazyServerSettingToggleButton<FuzzyMode> fuzzyMode;
    /**
     * Left null for hosts that are not an ExportBusPart; update skips null buttons.
     */
    @Nullable
    private CrazyServerSettingToggleButton<YesNo> craftMode;
    @Nullable
    private CrazyServerSettingToggleButton<SchedulingMode> schedulingMode;

    public GuiIOBus(ContainerIOBus menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        // The values passed here are only what shows until the first updateBeforeRender overwrites
        // them.
        this.redstoneMode = addButton(Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE);
        this.fuzzyMode = addButton(Settings.FUZZY_MODE, FuzzyMode.IGNORE_ALL);
        if (menu.getHost() instanceof ExportBusPart) {
            this.craftMode = addButton(Settings.CRAFT_ONLY, YesNo.NO);
            this.schedulingMode = addButton(Settings.SCHEDULING_MODE, SchedulingMode.DEFAULT);
        }
    }

    /**
     * Every setting button takes the screen's panel hue object, so they follow hue refreshes.
     */
    private <T extends Enum<T>> CrazyServerSettingToggleButton<T> addButton(Setting<T> setting, T value) {
        return this.addToLeftToolbar(new CrazyServerSettingToggleButton<>(setting, value, this.getGuiHue()));
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();

        update(this.redstoneMode, this.f_97732_.getRedStoneMode(), AEItems.REDSTONE_CARD);
        update(this.fuzzyMode, this.f_97732_.getFuzzyMode(), AEItems.FUZZY_CARD);
        update(this.craftMode, this.f_97732_.getCraftingMode(), AEItems.CRAFTING_CARD);
        // The scheduling button is shown only while a capacity card is installed.
        update(this.schedulingMode, this.f_97732_.getSchedulingMode(), AEItems.CAPACITY_CARD);
    }

    /**
     * Sets the button's value and hides it when the menu lacks the given card; a null button is
     * skipped.
     */
    private <T extends Enum<T>> void update(@Nullable CrazyServerSettingToggleButton<T> button, T value, ItemLike card) {
        if (button != null) {
            button.set(value);
            button.setVisibility(this.f_97732_.hasUpgrade(card));
        }
    }
}
