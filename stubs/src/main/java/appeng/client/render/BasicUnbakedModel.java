// Stand-in for AE2's BasicUnbakedModel.
package appeng.client.render;

import java.util.*;

import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

public interface BasicUnbakedModel extends UnbakedModel {
	@Override
	default Collection<ResourceLocation> m_7970_() {
		return Collections.emptyList();
	}
}
