/*
 * Shared base for the mod's buttons that keeps AbstractButton's position, size and message, and
 * fills narration output by delegating to the inherited m_168802_.
 */
package dev.ralmelor.crazyae2.client.gui.widgets;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

/** Base of the mod's clickable widgets. */
public abstract class WidgetBase extends AbstractButton {

    public WidgetBase(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
