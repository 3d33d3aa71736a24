package dev.ralmelor.crazyae2.client.gui.sprite;

import appeng.client.gui.style.Blitter;

import dev.ralmelor.crazyae2.core.CrazyAE;

import net.minecraft.resources.ResourceLocation;

/** Small GUI pieces cut from one texture sheet; getBlitter gives a fresh Blitter each call. */
public enum StateSprite {
    /** Background of a 16x16 toolbar button, replacing AE2's. */
    IMAGE_BUTTON(0, 0, 16, 16),
    /** Fill of a vertical progress bar. */
    PROGRESS_BAR_FILLED(16, 0, 6, 18),
    /** Handle of a colour slider. */
    SLIDER(24, 0, 8, 13),
    /** Priority icon. */
    QUARTZ_WRENCH(32, 0, 16, 16),
    /** Back-to-parent icon. */
    BACK(48, 0, 16, 16),
    /** Empty-slot hints. */
    ITEMS_HINT(64, 0, 16, 16),
    FLUIDS_HINT(80, 0, 16, 16),
    OUTPUT_HINT(96, 0, 16, 16);

    public static final ResourceLocation TEXTURE = CrazyAE.makeId("textures/guis/states.png");
    public static final int TEXTURE_WIDTH = 256;
    public static final int TEXTURE_HEIGHT = 256;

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
        return Blitter.texture(TEXTURE, TEXTURE_WIDTH, TEXTURE_HEIGHT).src(x, y, sizeX, sizeY);
    }

    public int getSizeX() {
        return sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }
}
