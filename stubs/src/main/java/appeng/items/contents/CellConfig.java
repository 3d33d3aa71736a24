// Stand-in for AE2's CellConfig.
package appeng.items.contents;

import org.jetbrains.annotations.Nullable;

import appeng.api.storage.AEKeyFilter;
import appeng.util.ConfigInventory;

import net.minecraft.world.item.ItemStack;

public final class CellConfig {
	private static final int SIZE = 63;
	private static final String TAG = "list";

	private CellConfig() {
	}

	public static ConfigInventory create(@Nullable AEKeyFilter filter, ItemStack is) {
		ConfigInventory[] holder = new ConfigInventory[1];
		holder[0] = ConfigInventory.configTypes(filter, SIZE, () -> holder[0].writeToChildTag(is.m_41784_(), TAG));
		if (is.m_41783_() != null) {
			holder[0].readFromChildTag(is.m_41783_(), TAG);
		}
		return holder[0];
	}
}
