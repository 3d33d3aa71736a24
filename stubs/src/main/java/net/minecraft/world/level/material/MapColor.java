// Stand-in for Minecraft's MapColor.
package net.minecraft.world.level.material;

/**
 * Carries no colour value here.
 */
public final class MapColor {
	public static final MapColor f_283808_ = new MapColor();
	public static final MapColor f_283906_ = new MapColor();

	private MapColor() {
	}
}
