/*
 * Base screen for interface containers. It adds a fuzzy-mode setting button to the left toolbar
 * plus the standard open-priority button, and before each render copies the fuzzy mode from the
 * container into the button. GuiPerfectInterface builds on it.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.api.config.FuzzyMode;
import appeng.api.config.Settings;
import appeng.client.gui.style.ScreenStyle;
import appeng.core.definitions.AEItems;

import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPerfectInterface;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiInterface<C extends ContainerPerfectInterface> extends GuiCrazyUpgradeable<C> {
    
    private final CrazyServerSettingToggleButton<FuzzyMode> fuzzyMode;

    public GuiInterface(C menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        this.fuzzyMode = new CrazyServerSettingToggleButton<>(Settings.FUZZY_MODE, FuzzyMode.IGNORE_ALL, this.getGuiHue());
        this.addToLeftToolbar(this.fuzzyMode);
        this.widgets.addOpenPriorityButton();
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();

        this.fuzzyMode.set(this.f_97732_.getFuzzyMode());
        // The button is shown only while a fuzzy card is installed, but its value is synced even
        // while hidden.
        this.fuzzyMode.setVisibility(this.f_97732_.hasUpgrade(AEItems.FUZZY_CARD));
    }
}
