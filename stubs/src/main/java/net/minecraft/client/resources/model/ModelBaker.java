// Stand-in for Minecraft's ModelBaker.
package net.minecraft.client.resources.model;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public interface ModelBaker {
	@Nullable
	BakedModel m_245240_(ResourceLocation location, ModelState state);
}
