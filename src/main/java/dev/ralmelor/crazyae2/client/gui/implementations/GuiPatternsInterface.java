/*
 * Pattern provider screen for ContainerPatternsInterface. It keeps all of GuiPatternProvider's
 * controls but, on each init, swaps every tab button for a CrazyPriorityButton coloured by
 * CrazyGuiColors.gui.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.widgets.TabButton;

import dev.ralmelor.crazyae2.client.gui.CrazyGuiColors;
import dev.ralmelor.crazyae2.client.gui.ICrazyGui;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyPriorityButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPatternsInterface;

import java.util.List;

import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiPatternsInterface extends GuiPatternProvider<ContainerPatternsInterface> implements ICrazyGui {

    public GuiPatternsInterface(ContainerPatternsInterface menu, Inventory playerInventory,
                                Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        this.replacePriorityButton();
    }

    private void replacePriorityButton() {
        // The loop iterates over a copy because removing from the live children list while looping
        // over it would throw a ConcurrentModificationException. Every TabButton is removed, not
        // only the priority one.
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child instanceof TabButton) {
                m_169411_(child);
            }
        }

        // Unlike the drive screen, the colour comes from a fixed supplier rather than the screen
        // hue.
        OptionSideButton priority = CrazyPriorityButton.create(CrazyGuiColors::gui);
        priority.m_264152_(this.f_97735_ + CrazyPriorityButton.OFFSET_X, this.f_97736_ + CrazyPriorityButton.OFFSET_Y);
        this.m_142416_(priority);
    }
}
