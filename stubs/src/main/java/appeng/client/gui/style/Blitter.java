// Stand-in for AE2's Blitter.
package appeng.client.gui.style;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;

public final class Blitter {
	public static final int DEFAULT_TEXTURE_WIDTH = 256;
	public static final int DEFAULT_TEXTURE_HEIGHT = 256;

	private final ResourceLocation texture;
	private final int referenceWidth;
	private final int referenceHeight;
	private int r = 255;
	private int g = 255;
	private int b = 255;
	private int a = 255;
	@Nullable
	private Rect2i srcRect;
	private Rect2i destRect = new Rect2i(0, 0, 0, 0);

	private Blitter(ResourceLocation texture, int referenceWidth, int referenceHeight) {
		this.texture = texture;
		this.referenceWidth = referenceWidth;
		this.referenceHeight = referenceHeight;
	}

	public static Blitter texture(String file) {
		return texture(file, DEFAULT_TEXTURE_WIDTH, DEFAULT_TEXTURE_HEIGHT);
	}

	public static Blitter texture(String file, int referenceWidth, int referenceHeight) {
		return texture(new ResourceLocation("ae2", "textures/" + file), referenceWidth, referenceHeight);
	}

	public static Blitter texture(ResourceLocation file) {
		return texture(file, DEFAULT_TEXTURE_WIDTH, DEFAULT_TEXTURE_HEIGHT);
	}

	public static Blitter texture(ResourceLocation file, int referenceWidth, int referenceHeight) {
		return new Blitter(file, referenceWidth, referenceHeight);
	}

	public Blitter copy() {
		Blitter result = new Blitter(texture, referenceWidth, referenceHeight);
		result.r = r;
		result.g = g;
		result.b = b;
		result.a = a;
		result.srcRect = srcRect;
		result.destRect = destRect;
		return result;
	}

	public int getSrcX() {
		return srcRect == null ? 0 : srcRect.m_110085_();
	}

	public int getSrcY() {
		return srcRect == null ? 0 : srcRect.m_110086_();
	}

	public int getSrcWidth() {
		return srcRect == null ? referenceWidth : srcRect.m_110090_();
	}

	public int getSrcHeight() {
		return srcRect == null ? referenceHeight : srcRect.m_110091_();
	}

	public Blitter src(int x, int y, int w, int h) {
		srcRect = new Rect2i(x, y, w, h);
		return this;
	}

	public Blitter dest(int x, int y) {
		return dest(x, y, 0, 0);
	}

	public Blitter dest(int x, int y, int w, int h) {
		destRect = new Rect2i(x, y, w, h);
		return this;
	}

	public Blitter opacity(float alpha) {
		a = clamp(alpha);
		return this;
	}

	public Blitter color(float r, float g, float b) {
		this.r = clamp(r);
		this.g = clamp(g);
		this.b = clamp(b);
		return this;
	}

	public Blitter color(float r, float g, float b, float a) {
		color(r, g, b);
		return opacity(a);
	}

	/**
	 * Draws nothing in this stub, whereas AE2's Blitter renders the chosen source area of the
	 * texture, tinted by its colour and opacity, into the destination rectangle.
	 */
	public void blit(GuiGraphics guiGraphics) {
	}

	private static int clamp(float value) {
		return Math.max(0, Math.min(255, Math.round(value * 255)));
	}
}
