// Stand-in for AE2's PartModels: the registered part model ids.
package appeng.api.parts;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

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

    public static void registerModels(ResourceLocation... partModels) {
        registerModels(Arrays.asList(partModels));
    }

    public static synchronized Set<ResourceLocation> getModels() {
        return Collections.unmodifiableSet(MODELS);
    }

    public static synchronized void freeze() {
        frozen = true;
    }
}
