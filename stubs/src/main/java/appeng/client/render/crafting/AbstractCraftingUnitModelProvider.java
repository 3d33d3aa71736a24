// Stand-in for AE2's AbstractCraftingUnitModelProvider.
package appeng.client.render.crafting;

import java.util.List;
import java.util.function.Function;

import appeng.block.crafting.ICraftingUnitType;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.*;

public abstract class AbstractCraftingUnitModelProvider<T extends ICraftingUnitType> {
	protected final T type;

	public AbstractCraftingUnitModelProvider(T type) {
		this.type = type;
	}

	public abstract List<Material> getMaterials();

	public abstract BakedModel getBakedModel(Function<Material, TextureAtlasSprite> spriteGetter);
}
