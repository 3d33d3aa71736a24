// Stand-in for AE2's BuiltInModelHooks.
package appeng.hooks;

import java.util.*;

import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

public final class BuiltInModelHooks {
	private static final Map<ResourceLocation, UnbakedModel> builtInModels = new HashMap<>();

	private BuiltInModelHooks() {
	}

	public static void addBuiltInModel(ResourceLocation id, UnbakedModel model) {
		if (builtInModels.putIfAbsent(id, model) != null) {
			throw new IllegalStateException("Duplicate built-in model ID: " + id);
		}
	}
}
