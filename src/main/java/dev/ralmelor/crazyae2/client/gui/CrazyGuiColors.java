/*
 * Builds the panel and text colours from CrazyAEClientConfig.CLIENT, returning a new
 * ColorContainer on each call. When isColorizingEnabled is false the stored channels are ignored.
 */
package dev.ralmelor.crazyae2.client.gui;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.core.config.CrazyAEClientConfig;
import dev.ralmelor.crazyae2.core.config.CrazyAEClientConfig.ClientConfig;

/** The colours of the mod's screens from the client config; white panel, black text when off. */
public final class CrazyGuiColors {

    private CrazyGuiColors() {
    }

    public static ColorContainer gui() {
        ClientConfig c = CrazyAEClientConfig.CLIENT;
        if (!c.isColorizingEnabled.get()) {
            return new ColorContainer();
        }
        return of(c.colorizerColorRed.get(), c.colorizerColorGreen.get(), c.colorizerColorBlue.get());
    }

    public static ColorContainer text() {
        ClientConfig c = CrazyAEClientConfig.CLIENT;
        if (!c.isColorizingEnabled.get()) {
            return of(0, 0, 0);
        }
        return of(c.colorizerTextColorRed.get(), c.colorizerTextColorGreen.get(), c.colorizerTextColorBlue.get());
    }

    /**
     * Scales 0..255 config channels to the 0..1 range of ColorContainer, so 255 gives 1.0 and 51
     * gives 0.2; alpha is always 1.
     */
    private static ColorContainer of(int r, int g, int b) {
        return new ColorContainer(r / 255.0F, g / 255.0F, b / 255.0F, 1.0F);
    }
}
