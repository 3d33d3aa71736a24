// Stand-in for AE2's IPartModel: the model ids a part shows (nothing is drawn here).
package appeng.api.parts;

import java.util.Collections;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public interface IPartModel {
    default boolean requireCableConnection() {
        return true;
    }

    default List<ResourceLocation> getModels() {
        return Collections.emptyList();
    }
}
