// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.renderer.block.model;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public class BakedQuad {
	private final int[] vertices;
	private final int tintIndex;
	@Nullable
	private final Direction direction;
	private final TextureAtlasSprite sprite;
	private final boolean shade;
	private final boolean hasAmbientOcclusion;

	public BakedQuad(int[] vertices, int tintIndex, @Nullable Direction direction, TextureAtlasSprite sprite,
					 boolean shade, boolean hasAmbientOcclusion) {
		this.vertices = vertices;
		this.tintIndex = tintIndex;
		this.direction = direction;
		this.sprite = sprite;
		this.shade = shade;
		this.hasAmbientOcclusion = hasAmbientOcclusion;
	}

	public int[] m_111303_() {
		return this.vertices;
	}

	public int m_111305_() {
		return this.tintIndex;
	}

	@Nullable
	public Direction m_111306_() {
		return this.direction;
	}

	public TextureAtlasSprite m_173410_() {
		return this.sprite;
	}

	public boolean m_111307_() {
		return this.shade;
	}

	public boolean hasAmbientOcclusion() {
		return this.hasAmbientOcclusion;
	}
}
