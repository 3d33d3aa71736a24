/*
 * Maps each small GUI piece to a region of one 256 by 256 texture sheet. getBlitter returns a new
 * Blitter on each call, so callers may change its colour or destination freely. getSizeX and
 * getSizeY expose the region size for layout.
 */
package dev.ralmelor.crazyae2.client.gui.sprite;

import appeng.client.gui.style.Blitter;

import dev.ralmelor.crazyae2.core.CrazyAE;

import net.minecraft.resources.ResourceLocation;

/** Small GUI pieces cut from one texture sheet; getBlitter gives a fresh Blitter each call. */
public enum StateSprite {
    /**
     * Each entry gives the top-left pixel in the sheet, then width and height.
     */
    IMAGE_BUTTON(0, 0, 16, 16),
    PROGRESS_BAR_FILLED(16, 0, 6, 18),
    SLIDER(24, 0, 8, 13),
    QUARTZ_WRENCH(32, 0, 16, 16),
    BACK(48, 0, 16, 16),
    ITEMS_HINT(64, 0, 16, 16),
    OUTPUT_HINT(96, 0, 16, 16);

    private static final ResourceLocation TEXTURE = CrazyAE.makeId("textures/guis/states.png");

    private final int x;
    private final int y;
    private final int sizeX;
    private final int sizeY;

    StateSprite(int x, int y, int sizeX, int sizeY) {
        this.x = x;
        this.y = y;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
    }

    public Blitter getBlitter() {
        return Blitter.texture(TEXTURE, 256, 256).src(x, y, sizeX, sizeY);
    }

    /**
     * Width of the source region in sheet pixels, matching the width given to the entry.
     */
    public int getSizeX() {
        return sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }
}
