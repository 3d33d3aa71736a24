/*
 * Renders a setting toggle button with a hue-tinted background and sends each press to the server
 * as a PacketConfigButton. The constructor hands sendToServer to the parent as the press handler,
 * so the packet carries the button's setting and whether the cycle runs backwards. Drawing happens
 * only when f_93624_ is set and layers an optional frame, the tinted background, the icon and an
 * optional item overlay, in that order. Half-size buttons draw the same sprites at half scale.
 */
package dev.ralmelor.crazyae2.client.gui.widgets.buttons;

import appeng.api.config.Setting;
import appeng.client.gui.Icon;
import appeng.client.gui.style.Blitter;
import appeng.client.gui.widgets.SettingToggleButton;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.common.network.CrazyNetworkHandler;
import dev.ralmelor.crazyae2.common.network.packets.PacketConfigButton;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CrazyServerSettingToggleButton<T extends Enum<T>> extends SettingToggleButton<T> {
    /**
     * Its red, green, blue and alpha are read on every draw, so changes to this container show on
     * the next frame.
     */
    private final ColorContainer hue;

    public CrazyServerSettingToggleButton(Setting<T> setting, T val, ColorContainer hue) {
        super(setting, val, CrazyServerSettingToggleButton::sendToServer);
        this.hue = hue;
    }

    private static <T extends Enum<T>> void sendToServer(SettingToggleButton<T> button, boolean backwards) {
        CrazyNetworkHandler.instance().sendToServer(new PacketConfigButton(button.getSetting(), backwards));
    }

    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partial) {
        if (this.f_93624_) {
            Icon icon = this.getIcon();
            Blitter blitter = icon.getBlitter();
            // Disabled buttons set 0.5 opacity on the icon's blitter before anything is drawn.
            if (!this.f_93623_) {
                blitter.opacity(0.5F);
            }

            // Half-size mode overwrites f_93618_ and f_93619_ with 8, so the frame below uses an 8
            // by 8 box; the assignment persists after this call.
            if (this.isHalfSize()) {
                this.f_93618_ = 8;
                this.f_93619_ = 8;
            }

            RenderSystem.disableDepthTest();
            RenderSystem.enableBlend();
            // When m_93696_ is true, four one-pixel fills in color -1 form a frame just outside
            // the bounds: top, left, right and bottom. Example: x = 10, y = 20 and size 16 give a
            // top strip from (9, 19) to (27, 20) and a bottom strip from (9, 36) to (27, 37).
            if (this.m_93696_()) {
                guiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_() - 1, this.m_252754_() + this.f_93618_ + 1, this.m_252907_(), -1);
                guiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_(), this.m_252754_(), this.m_252907_() + this.f_93619_, -1);
                guiGraphics.m_280509_(this.m_252754_() + this.f_93618_, this.m_252907_(), this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_, -1);
                guiGraphics.m_280509_(this.m_252754_() - 1, this.m_252907_() + this.f_93619_, this.m_252754_() + this.f_93618_ + 1, this.m_252907_() + this.f_93619_ + 1, -1);
            }

            // The pose is pushed, moved to the button origin and scaled by 0.5, so sprites drawn
            // at 0,0 land on the button at half size; the matching pop restores the transform for
            // later draws.
            if (this.isHalfSize()) {
                PoseStack pose = guiGraphics.m_280168_();
                pose.m_85836_();
                pose.m_252880_(this.m_252754_(), this.m_252907_(), 0.0F);
                pose.m_85841_(0.5F, 0.5F, 1.0F);
                if (!this.isDisableBackground()) {
                    Blitter bg = StateSprite.IMAGE_BUTTON.getBlitter().color(
                            hue.getRed(),
                            hue.getGreen(),
                            hue.getBlue(),
                            hue.getAlpha()
                    );
                    bg.dest(0, 0).blit(guiGraphics);
                }

                blitter.dest(0, 0).blit(guiGraphics);
                pose.m_85849_();
            } else {
                if (!this.isDisableBackground()) {
                    Blitter bg = StateSprite.IMAGE_BUTTON.getBlitter().color(
                            hue.getRed(),
                            hue.getGreen(),
                            hue.getBlue(),
                            hue.getAlpha()
                    );
                    bg.dest(this.m_252754_(), this.m_252907_()).blit(guiGraphics);
                }

                icon.getBlitter().dest(this.m_252754_(), this.m_252907_()).blit(guiGraphics);
            }

            // Depth testing, turned off for the sprite draws, is turned back on before the item
            // overlay is drawn at the button's position.
            RenderSystem.enableDepthTest();
            Item item = this.getItemOverlay();
            if (item != null) {
                guiGraphics.m_280480_(new ItemStack(item), this.m_252754_(), this.m_252907_());
            }

        }
    }
}
