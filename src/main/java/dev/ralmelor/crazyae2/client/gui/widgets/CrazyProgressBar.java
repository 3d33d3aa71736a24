/*
 * Draws AE2's progress bar as a widget that fills from the bottom up and is tinted by a shared
 * hue. Its size is the blitter's source region. Each draw asks the source for current and maximum
 * progress, scales them to the widget height, and draws only the bottom part of the texture. The
 * tooltip is fullMsg when set, otherwise "current / max".
 */
package dev.ralmelor.crazyae2.client.gui.widgets;

import appeng.client.gui.style.Blitter;
import appeng.client.gui.widgets.ITooltip;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.common.interfaces.ICrazyAEProgressProvider;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

/** AE2's progress bar, filling upwards, tinted by a hue kept by reference. */
public class CrazyProgressBar extends AbstractWidget implements ITooltip {

    private final ICrazyAEProgressProvider source;
    private final Blitter blitter;
    private final ColorContainer hue;
    @Nullable
    private Component fullMsg;

    /**
     * The widget takes the blitter's source width and height as its size, so the texture is drawn
     * at one-to-one scale.
     */
    public CrazyProgressBar(ICrazyAEProgressProvider source, Blitter blitter, Direction dir, ColorContainer hue) {
        super(0, 0, blitter.getSrcWidth(), blitter.getSrcHeight(), Component.m_237119_());
        this.source = source;
        this.blitter = blitter;
        this.hue = hue;
        this.f_93623_ = false;
    }

    public void setFullMsg(Component msg) {
        this.fullMsg = msg;
    }

    /**
     * Returns 0 when the maximum is zero or negative, avoiding a division by zero. The current
     * value is clamped to 0..max and the product is computed in long: height 18, current 50, max
     * 200 gives 18 * 50 / 200 = 4 pixels.
     */
    private int getFilledLength() {
        int max = this.source.getMaxProgress();
        if (max <= 0) {
            return 0;
        }
        long current = Math.max(0, Math.min(max, this.source.getCurrentProgress()));
        return (int) (this.f_93619_ * current / max);
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        int filled = getFilledLength();
        // Nothing is drawn at zero progress.
        if (filled <= 0) {
            return;
        }
        // The first empty rows are skipped in both the source and the destination, so the bar
        // grows upward: 4 of 18 filled starts 14 rows down.
        int empty = this.f_93619_ - filled;
        // copy() keeps the stored blitter's colour and source region unchanged for later frames.
        this.blitter.copy().color(this.hue.getRed(), this.hue.getGreen(), this.hue.getBlue(), this.hue.getAlpha())
                .src(this.blitter.getSrcX(), this.blitter.getSrcY() + empty, this.f_93618_, filled)
                .dest(m_252754_(), m_252907_() + empty)
                .blit(guiGraphics);
    }

    @Override
    public List<Component> getTooltipMessage() {
        // A set fullMsg replaces the numeric text completely.
        if (this.fullMsg != null) {
            return List.of(this.fullMsg);
        }
        return List.of(Component.m_237113_(this.source.getCurrentProgress() + " / " + this.source.getMaxProgress()));
    }

    @Override
    public Rect2i getTooltipArea() {
        // The tooltip area is the widget's whole rectangle at its current position.
        return new Rect2i(m_252754_(), m_252907_(), this.f_93618_, this.f_93619_);
    }

    @Override
    public boolean isTooltipAreaVisible() {
        // The tooltip area is shown exactly when f_93624_ holds.
        return this.f_93624_;
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        m_168802_(output);
    }

    /**
     * VERTICAL is the only direction.
     */
    public enum Direction {
        VERTICAL
    }
}
