package dev.ralmelor.crazyae2.mixins.client;

import appeng.client.gui.Icon;
import appeng.client.gui.style.Blitter;
import appeng.client.gui.widgets.IconButton;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.ICrazyGui;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Icon button background styling mixin.
 */
@Mixin(IconButton.class)
public abstract class MixinIconButton {

    /**
     * Renders the hue-tinted styled button background instead of the default toolbar
     * button background, but only when the current screen is a crazy GUI.
     */
    @Redirect(
        method = "renderWidget",
        at = @At(value = "INVOKE", target = "Lappeng/client/gui/Icon;getBlitter()Lappeng/client/gui/style/Blitter;", remap = false)
    )
    private Blitter crazyae$styledBackground(Icon icon) {
        // Only the toolbar background on a screen implementing ICrazyGui is restyled; every other
        // icon, and every other screen, keeps its default.
        if (icon == Icon.TOOLBAR_BUTTON_BACKGROUND && Minecraft.m_91087_().f_91080_ instanceof ICrazyGui screen) {
            ColorContainer hue = screen.getGuiHue();

            // The shared blitter is copied before tinting so the colour does not carry over to
            // other uses of the sprite; alpha stays fully opaque.
            return StateSprite.IMAGE_BUTTON.getBlitter().copy()
                .color(hue.getRed(), hue.getGreen(), hue.getBlue(), 1.0f);
        }

        return icon.getBlitter();
    }
}
