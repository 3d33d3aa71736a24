/*
 * Supplies a fixed rectangular tooltip region while drawing nothing itself. Its text comes from a
 * supplier that is called again on every request, and the empty render callback lets it sit among
 * a screen's renderables only to report its area and lines.
 */
package dev.ralmelor.crazyae2.client.gui.widgets.renderonly;

import appeng.client.gui.widgets.ITooltip;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

/**
 * A non-rendering widget that contributes a tooltip region.
 */
public class TooltipArea implements Renderable, ITooltip {

    private final int x;
    private final int y;
    private final int w;
    private final int h;
    private final Supplier<List<Component>> lines;

    public TooltipArea(int x, int y, int w, int h, Supplier<List<Component>> lines) {
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
        this.lines = lines;
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }

    @Override
    public List<Component> getTooltipMessage() {
        // The supplier is called on every request, so the lines can change between frames without
        // rebuilding the widget.
        return lines.get();
    }

    @Override
    public Rect2i getTooltipArea() {
        // A new rectangle is built on each call from the position and size fixed at construction.
        return new Rect2i(x, y, w, h);
    }

    @Override
    public boolean isTooltipAreaVisible() {
        // Always true, so this class never switches the region off.
        return true;
    }
}
