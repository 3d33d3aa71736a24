// Stand-in for AE2's PartModels.
package appeng.api.parts;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public final class PartModels {
	private static final Set<ResourceLocation> MODELS = new LinkedHashSet<>();
	private static boolean frozen;

	private PartModels() {
	}

	public static synchronized void registerModels(Collection<ResourceLocation> partModels) {
		if (frozen) {
			throw new IllegalStateException("Cannot register new part models after the models have been loaded.");
		}
		MODELS.addAll(partModels);
	}
}
