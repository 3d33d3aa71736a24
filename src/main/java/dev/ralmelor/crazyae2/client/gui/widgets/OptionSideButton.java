/*
 * Draws a square button whose background sprite is tinted by a colour fetched on every draw and
 * dimmed by the button's state, then centres an item or sprite icon on top. Pressing the button
 * runs the callback given at construction.
 */
package dev.ralmelor.crazyae2.client.gui.widgets;

import java.util.function.Supplier;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

/** A 22x22 tab on the side of a screen with an ItemStack or StateSprite icon. */
public class OptionSideButton extends WidgetBase {

    /**
     * Either an ItemStack or a StateSprite; any other object leaves only the tinted background
     * drawn.
     */
    private final Object icon;
    private final Supplier<ColorContainer> hue;
    private final Runnable onPress;

    public OptionSideButton(Object icon, Component tooltip, ButtonType type, Supplier<ColorContainer> hue,
                            Runnable onPress) {
        super(0, 0, 22, 22, tooltip);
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
    protected void m_87963_(GuiGraphics g, int mouseX, int mouseY, float partialTicks) {
        ColorContainer h = this.hue.get();
        // The shade is 0.5 when f_93623_ is false, otherwise 1.0 or 0.85 depending on f_93622_. A
        // red channel of 0.8 therefore becomes 0.4, 0.8 or 0.68.
        float shade = !this.f_93623_ ? 0.5f : (this.f_93622_ ? 1.0f : 0.85f);

        StateSprite.IMAGE_BUTTON.getBlitter()
                .color(h.getRed() * shade, h.getGreen() * shade, h.getBlue() * shade, 1f)
                .dest(m_252754_(), m_252907_(), this.f_93618_, this.f_93619_)
                .blit(g);

        if (this.icon instanceof ItemStack stack) {
            // Item icons are 16 pixels, so on the constructor's 22 by 22 size the offset is (22 -
            // 16) / 2 = 3 on each axis.
            g.m_280480_(stack, m_252754_() + (this.f_93618_ - 16) / 2, m_252907_() + (this.f_93619_ - 16) / 2);
        } else if (this.icon instanceof StateSprite sprite) {
            // The sprite takes the undimmed colour and is centred by its own size, with integer
            // division rounding an odd margin down. A 15-pixel sprite gets an offset of (22 - 15)
            // / 2 = 3.
            sprite.getBlitter()
                    .color(h.getRed(), h.getGreen(), h.getBlue(), 1f)
                    .dest(m_252754_() + (this.f_93618_ - sprite.getSizeX()) / 2,
                            m_252907_() + (this.f_93619_ - sprite.getSizeY()) / 2)
                    .blit(g);
        }
    }

    public enum ButtonType {
        DEFAULT
    }
}
