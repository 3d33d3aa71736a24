// Stand-in for AE2's ConfigInventory.
package appeng.util;

import org.jetbrains.annotations.Nullable;

import appeng.api.storage.AEKeyFilter;
import appeng.helpers.externalstorage.GenericStackInv;

public class ConfigInventory extends GenericStackInv {
	protected ConfigInventory(@Nullable AEKeyFilter filter, Mode mode, int size, @Nullable Runnable listener) {
		super(listener, mode, size);
		setFilter(filter);
	}

	public static ConfigInventory configTypes(@Nullable AEKeyFilter filter, int size, @Nullable Runnable listener) {
		return new ConfigInventory(filter, Mode.CONFIG_TYPES, size, listener);
	}

	public static ConfigInventory configTypes(int size, @Nullable Runnable listener) {
		return configTypes(null, size, listener);
	}

	public static ConfigInventory configStacks(@Nullable AEKeyFilter filter, int size, @Nullable Runnable listener) {
		return new ConfigInventory(filter, Mode.CONFIG_STACKS, size, listener);
	}

	public static ConfigInventory storage(int size, @Nullable Runnable listener) {
		return new ConfigInventory(null, Mode.STORAGE, size, listener);
	}
}
