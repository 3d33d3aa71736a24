/*
 * Maps each large picture to a region of one 256 by 256 texture sheet; getBlitter makes a new
 * Blitter for that region on each call.
 */
package dev.ralmelor.crazyae2.client.gui.sprite;

import appeng.client.gui.style.Blitter;

import dev.ralmelor.crazyae2.core.CrazyAE;

import net.minecraft.resources.ResourceLocation;

/** Larger GUI pictures cut from one texture sheet. */
public enum Sprite {
    /**
     * x and y are the top-left pixel of the picture within the sheet, followed by its width and
     * height.
     */
    CRAFTING_ACCELERATOR(0, 0, 32, 32),
    CRAFTING_STORAGE(32, 0, 32, 32);

    private static final ResourceLocation TEXTURE = CrazyAE.makeId("textures/guis/sprites.png");

    private final int x;
    private final int y;
    private final int sizeX;
    private final int sizeY;

    Sprite(int x, int y, int sizeX, int sizeY) {
        this.x = x;
        this.y = y;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    public Blitter getBlitter() {
        // The sheet size must be 256 by 256 for the source region to map to the right texels.
        return Blitter.texture(TEXTURE, 256, 256).src(x, y, sizeX, sizeY);
    }
}
