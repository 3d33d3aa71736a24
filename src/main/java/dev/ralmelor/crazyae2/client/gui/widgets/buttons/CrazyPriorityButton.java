/*
 * Builds the side button that opens the priority sub-menu: an OptionSideButton of type DEFAULT,
 * tinted through the hue supplier. The shorter create overloads fill in defaults and forward to
 * the four-argument one, using the QUARTZ_WRENCH sprite as icon, openPriority as action and the
 * GuiText.Priority text as name.
 */
package dev.ralmelor.crazyae2.client.gui.widgets.buttons;

import appeng.core.localization.GuiText;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.common.network.CrazyNetworkHandler;
import dev.ralmelor.crazyae2.common.network.packets.PacketSwitchGuis;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class CrazyPriorityButton {
    public static final int OFFSET_X = 174;
    public static final int OFFSET_Y = 0;

    /**
     * Only static factories are offered, so no instances exist.
     */
    private CrazyPriorityButton() {
    }

    public static OptionSideButton create(
            Supplier<ColorContainer> hue, Component name,
            Runnable action,
            Object icon) {
        return new OptionSideButton(icon, name, OptionSideButton.ButtonType.DEFAULT, hue, action);
    }

    public static OptionSideButton create(
            Supplier<ColorContainer> hue, Component name,
            Runnable action) {
        return CrazyPriorityButton.create(hue, name, action, StateSprite.QUARTZ_WRENCH);
    }

    public static OptionSideButton create(
            Supplier<ColorContainer> hue, Component name) {
        return CrazyPriorityButton.create(hue, name, CrazyPriorityButton::openPriority, StateSprite.QUARTZ_WRENCH);
    }

    public static OptionSideButton create(Supplier<ColorContainer> hue) {
        return CrazyPriorityButton.create(hue, GuiText.Priority.text(), CrazyPriorityButton::openPriority, StateSprite.QUARTZ_WRENCH);
    }

    /**
     * Sends a PacketSwitchGuis request naming the PRIORITY container, looked up from the registry
     * at call time, through CrazyNetworkHandler; nothing changes locally here.
     */
    public static void openPriority() {
        CrazyNetworkHandler.instance().sendToServer(PacketSwitchGuis.openSubMenu(CrazyContainers.PRIORITY.get()));
    }
}
