package dev.ralmelor.crazyae2.client.gui;

import dev.ralmelor.crazyae2.client.components.ColorContainer;

/** A screen of the mod whose toolbar buttons take its hue. */
public interface ICrazyGui {

    /**
     * The hue as a ColorContainer, with each channel in 0..1.
     */
    ColorContainer getGuiHue();
}
