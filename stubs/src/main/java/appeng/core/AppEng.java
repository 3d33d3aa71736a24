// Stand-in for AE2's AppEng: the mod id and its resource ids.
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
