/*
 * Draws a clickable button of any size by stitching four corner pieces of one texture row, tinted
 * with the color from the hue supplier, then centers a tinted StateSprite icon on it. A press runs
 * the given Runnable. The tooltip text goes both to WidgetBase and, wrapped by Tooltip.m_257550_,
 * to m_257544_.
 */
package dev.ralmelor.crazyae2.client.gui.widgets.buttons;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.client.gui.widgets.WidgetBase;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.function.Supplier;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class HoverImageButton extends WidgetBase {

    private static final ResourceLocation TEXTURE = CrazyAE.makeId("textures/guis/widgets/buttons.png");
    private final StateSprite icon;
    /**
     * Queried once per draw, so a changed color shows on the next frame.
     */
    private final Supplier<ColorContainer> hue;
    private final Runnable onPress;

    public HoverImageButton(int x, int y, int width, int height, StateSprite icon, Component tooltip,
                            Supplier<ColorContainer> hue, Runnable onPress) {
        super(x, y, width, height, tooltip);
        this.icon = icon;
        this.hue = hue;
        this.onPress = onPress;
        this.m_257544_(Tooltip.m_257550_(tooltip));
    }

    @Override
    public void m_5691_() {
        this.onPress.run();
    }

    @Override
    public void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        var h = hue.get();

        // The row is 0 when f_93623_ is false, otherwise 2 when f_93622_ is set and 1 when it is
        // not; an enabled hovered button reads from v = 86.
        int hoverState = !this.f_93623_ ? 0 : (this.f_93622_ ? 2 : 1);
        int textureY = 46 + hoverState * 20;

        // Each quarter comes from the matching corner of a 200 by 20 region, so both texture edges
        // appear. Example: width 15 and height 16 give halfWidth 7, a secondHalfWidth of 8 taken
        // from u = 192, halfHeight 8, and bottom pieces from v = textureY + 12. Widths above 400
        // or heights above 40 make the right or lower offsets negative.
        int halfWidth = this.f_93618_ / 2;
        int halfHeight = this.f_93619_ / 2;
        int secondHalfWidth = this.f_93618_ - halfWidth;
        int secondHalfHeight = this.f_93619_ - halfHeight;

        RenderSystem.enableBlend();

        g.m_280246_(
                h.getRed(),
                h.getGreen(),
                h.getBlue(),
                1f
        );

        g.m_280218_(
                TEXTURE, m_252754_(), m_252907_(),
                0, textureY,
                halfWidth, halfHeight
        );

        g.m_280218_(
                TEXTURE, m_252754_() + halfWidth, m_252907_(),
                200 - secondHalfWidth, textureY,
                secondHalfWidth, halfHeight
        );

        g.m_280218_(
                TEXTURE, m_252754_(), m_252907_() + halfHeight,
                0, textureY + (20 - secondHalfHeight),
                halfWidth, secondHalfHeight
        );

        g.m_280218_(
                TEXTURE, m_252754_() + halfWidth, m_252907_() + halfHeight,
                200 - secondHalfWidth, textureY + (20 - secondHalfHeight),
                secondHalfWidth, secondHalfHeight
        );

        // Resets to all ones after the background so its tint does not reach later draws; the icon
        // gets its own color on its blitter.
        g.m_280246_(1f, 1f, 1f, 1f);

        // Centering example: a 20 by 20 button with a 16 by 16 icon gives ox = oy = 2, and an icon
        // larger than the button gives negative offsets.
        int ox = (this.f_93618_ - icon.getSizeX()) / 2;
        int oy = (this.f_93619_ - icon.getSizeY()) / 2;

        icon.getBlitter().copy().color(h.getRed(), h.getGreen(), h.getBlue(), 1f)
                .dest(m_252754_() + ox, m_252907_() + oy).blit(g);
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
