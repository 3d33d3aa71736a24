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
		return vertices;
	}

	public int m_111305_() {
		return tintIndex;
	}

	@Nullable
	public Direction m_111306_() {
		return direction;
	}

	public TextureAtlasSprite m_173410_() {
		return sprite;
	}

	public boolean m_111307_() {
		return shade;
	}

	public boolean hasAmbientOcclusion() {
		return hasAmbientOcclusion;
	}
}
