// Stand-in for Minecraft's Fluids.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Fluids {
	public static final Fluid f_76191_ = register("empty");
	public static final Fluid f_76193_ = register("water");

	private Fluids() {
	}

	private static Fluid register(String name) {
		// Registers bare Fluid objects, not the game's fluid types.
		return Registry.m_122965_(BuiltInRegistries.FLUID, new ResourceLocation("minecraft", name), new Fluid() {
		});
	}
}
