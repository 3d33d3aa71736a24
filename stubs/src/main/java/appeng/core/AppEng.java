// Stand-in for AE2's AppEng.
package appeng.core;

import net.minecraft.resources.ResourceLocation;

public final class AppEng {
	public static final String MOD_ID = "ae2";

	private AppEng() {
	}

	public static ResourceLocation makeId(String id) {
		return new ResourceLocation(MOD_ID, id);
	}
}
