// Stand-in for AE2's CraftingCubeModel: the formed crafting-unit model, baked by its provider.
package appeng.client.render.crafting;

import java.util.function.Function;

import appeng.client.render.BasicUnbakedModel;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.resources.ResourceLocation;

public class CraftingCubeModel implements BasicUnbakedModel {
    private final AbstractCraftingUnitModelProvider<?> provider;

    public CraftingCubeModel(AbstractCraftingUnitModelProvider<?> provider) {
        this.provider = provider;
    }

    @Override
    public BakedModel m_7611_(ModelBaker baker, Function<Material, TextureAtlasSprite> spriteGetter, ModelState state,
            ResourceLocation location) {
        return this.provider.getBakedModel(spriteGetter);
    }
}
