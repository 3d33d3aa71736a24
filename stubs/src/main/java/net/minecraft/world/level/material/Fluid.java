// Stand-in for Minecraft's Fluid: a fluid kind, identified through BuiltInRegistries.FLUID (needed by AE2's AEFluidKey).
package net.minecraft.world.level.material;

public abstract class Fluid {
}
