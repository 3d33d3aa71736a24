package dev.ralmelor.crazyae2.client.gui.sprite;

import appeng.client.gui.style.Blitter;

import dev.ralmelor.crazyae2.core.CrazyAE;

import net.minecraft.resources.ResourceLocation;

/** Larger GUI pictures cut from one texture sheet. */
public enum Sprite {
    CRAFTING_ACCELERATOR(0, 0, 32, 32),
    CRAFTING_STORAGE(32, 0, 32, 32);

    public static final ResourceLocation TEXTURE = CrazyAE.makeId("textures/guis/sprites.png");
    public static final int TEXTURE_WIDTH = 256;
    public static final int TEXTURE_HEIGHT = 256;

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
        return Blitter.texture(TEXTURE, TEXTURE_WIDTH, TEXTURE_HEIGHT).src(x, y, sizeX, sizeY);
    }

    public int getSizeX() {
        return sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }
}
