/*
 * Drive screen that, on each init, adds a priority side button coloured by the screen hue and
 * placed at a fixed offset from the screen origin.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyPriorityButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerDriveImproved;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiImprovedDrive extends CrazyAEBaseGui<ContainerDriveImproved> {

    public GuiImprovedDrive(ContainerDriveImproved menu, Inventory playerInventory, Component title,
                            ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }

    @Override
    protected void m_7856_() {
        // This runs after super so that the origin f_97735_/f_97736_ is already set. Because init
        // runs again on resize, the button is created and positioned afresh each time.
        super.m_7856_();

        OptionSideButton priority = CrazyPriorityButton.create(this::getGuiHue);
        priority.m_264152_(this.f_97735_ + CrazyPriorityButton.OFFSET_X, this.f_97736_ + CrazyPriorityButton.OFFSET_Y);
        this.m_142416_(priority);
    }
}
