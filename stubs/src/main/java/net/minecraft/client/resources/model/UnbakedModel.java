// Stand-in for Minecraft's UnbakedModel.
package net.minecraft.client.resources.model;

import java.util.Collection;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;

public interface UnbakedModel {
	Collection<ResourceLocation> m_7970_();

	@Nullable
	BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state,
					   ResourceLocation location);
}
