// Stand-in for AE2's PartModel.
package appeng.parts;

import java.util.List;

import appeng.api.parts.IPartModel;

import net.minecraft.resources.ResourceLocation;

public class PartModel implements IPartModel {
	private final List<ResourceLocation> resources;

	public PartModel(ResourceLocation... resources) {
		this.resources = List.of(resources);
	}

	@Override
	public List<ResourceLocation> getModels() {
		return resources;
	}
}
