// Stand-in for AE2's IPartModel.
package appeng.api.parts;

import java.util.*;

import net.minecraft.resources.ResourceLocation;

public interface IPartModel {
	default List<ResourceLocation> getModels() {
		return Collections.emptyList();
	}
}
