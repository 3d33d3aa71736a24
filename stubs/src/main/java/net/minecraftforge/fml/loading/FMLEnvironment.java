// Stand-in for Forge's FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	/**
	 * Fixed to CLIENT here; Forge sets it from the running side.
	 */
	public static final Dist dist = Dist.CLIENT;

	private FMLEnvironment() {
	}
}
