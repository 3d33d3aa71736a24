// Stand-in for AE2's BasicUnbakedModel: an UnbakedModel without model dependencies unless it names some.
package appeng.client.render;

import java.util.Collection;
import java.util.Collections;

import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

public interface BasicUnbakedModel extends UnbakedModel {
    @Override
    default Collection<ResourceLocation> m_7970_() {
        return Collections.emptyList();
    }
}
