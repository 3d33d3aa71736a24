// Stand-in for AE2's CraftingCubeModel.
package appeng.client.render.crafting;

import java.util.function.Function;

import appeng.client.render.BasicUnbakedModel;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.*;
import net.minecraft.resources.ResourceLocation;

public class CraftingCubeModel implements BasicUnbakedModel {
	private final AbstractCraftingUnitModelProvider<?> provider;

	public CraftingCubeModel(AbstractCraftingUnitModelProvider<?> provider) {
		this.provider = provider;
	}

	@Override
	public BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state,
			ResourceLocation location) {
		return provider.getBakedModel(spriteGetter);
	}
}
