/*
 * A horizontal slider that keeps a float value clamped to [min, max] and is tinted by a supplied
 * color. A mouse press starts a drag and sets the value, drag events update it only while
 * dragging, and release ends the drag. Each update that comes from the mouse stores a whole number
 * and then runs onChange. A zero range ignores presses and draws the slider grey with the handle
 * at the left. While the slider is dragged, or hovered with a non-zero range, a small box near the
 * cursor shows the rounded value.
 */
package dev.ralmelor.crazyae2.client.gui.widgets;

import appeng.client.gui.style.Blitter;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.narration.NarratedElementType;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class ColorSlider extends AbstractWidget {

    private static final int HANDLE_W = 8;
    private static final int HANDLE_H = 13;

    private final float minScroll, maxScroll;
    private float currentScroll;

    private boolean dragging;
    private boolean disableColorizing;

    private final Supplier<ColorContainer> hue;
    private final Runnable onChange;

    public ColorSlider(int x, int y, int width, float min, float max,
                       Supplier<ColorContainer> hue, Runnable onChange) {
        super(x, y, width, HANDLE_H, Component.m_237119_());
        this.minScroll = min;
        this.maxScroll = max;
        // The value starts at the minimum.
        this.currentScroll = min;
        this.hue = hue;
        this.onChange = onChange;
    }

    public ColorSlider disableColorizing(boolean disable) {
        this.disableColorizing = disable;
        return this;
    }

    public float getRange() {
        return this.maxScroll - this.minScroll;
    }

    public float getValue() {
        return this.currentScroll;
    }

    public int getIntValue() {
        return Math.round(this.currentScroll);
    }

    /**
     * Clamps the value without running onChange. With min 0 and max 255, setValue(300) stores 255
     * and setValue(-5) stores 0.
     */
    public ColorSlider setValue(float value) {
        this.currentScroll = Math.max(Math.min(value, this.maxScroll), this.minScroll);
        return this;
    }

    public boolean isDragging() {
        return this.dragging;
    }

    @Override
    public void m_5716_(double mouseX, double mouseY) {
        // With a zero range the press is ignored, so dragging stays false and the drag events do
        // nothing.
        if (this.getRange() == 0) return;
        this.dragging = true;
        this.updateFromMouse(mouseX);
    }

    @Override
    protected void m_7212_(double mouseX, double mouseY, double dragAmountX, double dragAmountY) {
        if (this.dragging) {
            this.updateFromMouse(mouseX);
        }
    }

    @Override
    public void m_7691_(double mouseX, double mouseY) {
        this.dragging = false;
    }

    /**
     * Subtracting 4, which is half of HANDLE_W, makes the handle centre follow the cursor. The
     * ratio spans the width minus the handle width. For example, with width 108, x=0, mouse 54,
     * min 0 and max 255: offset 50, ratio 0.5, 127.5 rounds to 128. A cursor outside the track
     * gives a ratio below 0 or above 1, and setValue clamps the result.
     */
    private void updateFromMouse(double mouseX) {
        double offset = mouseX - 4.0D - this.m_252754_();
        float ratio = (float) (offset / (this.f_93618_ - HANDLE_W));
        this.setValue(Math.round(this.minScroll + ratio * this.getRange()));
        this.onChange.run();
    }

    @Override
    protected void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        Blitter blitter = StateSprite.SLIDER.getBlitter().copy();

        // This is the inverse of updateFromMouse. A value of 128 on a 0..255 slider of width 108
        // gives 128*100/255≈50.2, which rounds to 50. A zero range skips the division and leaves
        // the offset at 0.
        int handleOffset = 0;
        if (this.getRange() == 0) {
            blitter.color(0.5f, 0.5f, 0.5f, 1.0f);
        } else {
            if (!disableColorizing) {
                var tint = this.hue.get();
                blitter.color(tint.getRed(), tint.getGreen(), tint.getBlue(), 1);
            }
            handleOffset = Math.round((this.currentScroll - this.minScroll) * (this.f_93618_ - HANDLE_W)
                    / this.getRange());
        }

        blitter.dest(this.m_252754_() + handleOffset, this.m_252907_()).blit(guiGraphics);

        if (this.dragging || (this.f_93622_ && this.getRange() > 0)) {
            var mc = Minecraft.m_91087_();
            Font font = mc.f_91062_;
            String text = String.valueOf(this.getIntValue());

            int textW = font.m_92895_(text);
            int tooltipPadding = 2;
            int tooltipRectW = textW + tooltipPadding * 2;
            int tooltipRectH = 10;

            int mouseYOffset = mouseY + 12;

            // Pushing the pose and translating z by 400 draws the value box above the other
            // widgets. The pop at the end restores the pose.
            guiGraphics.m_280168_().m_85836_();
            guiGraphics.m_280168_().m_252880_(0.0f, 0.0f, 400.0f);

            // The box sits 4 pixels right of and 12 pixels below the cursor. It is the text width
            // plus 2 pixels of padding on each side, on a semi-transparent black fill.
            guiGraphics.m_280509_(mouseX + 4, mouseYOffset,
                    mouseX + 4 + tooltipRectW, mouseYOffset + tooltipRectH,
                    0xB0000000);
            guiGraphics.m_280056_(font, text, mouseX + 4 + tooltipPadding, mouseYOffset + 1,
                    0xFFFFFF, true);

            guiGraphics.m_280168_().m_85849_();
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        // Narration reads the same rounded value that the popup shows.
        output.m_169146_(NarratedElementType.TITLE,
                Component.m_237113_(String.valueOf(this.getIntValue())));
    }
}
