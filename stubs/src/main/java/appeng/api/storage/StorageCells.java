// Stand-in for AE2's StorageCells.
package appeng.api.storage;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.storage.cells.*;

import net.minecraft.world.item.ItemStack;

public final class StorageCells {
	private static final List<ICellHandler> HANDLERS = new ArrayList<>();

	private StorageCells() {
	}

	public static synchronized void addCellHandler(ICellHandler handler) {
		if (!HANDLERS.contains(handler)) {
			HANDLERS.add(handler);
		}
	}

	public static synchronized boolean isCellHandled(ItemStack is) {
		return getHandler(is) != null;
	}

	@Nullable
	public static synchronized ICellHandler getHandler(ItemStack is) {
		if (is.m_41619_()) {
			return null;
		}
		for (ICellHandler handler : HANDLERS) {
			if (handler.isCell(is)) {
				return handler;
			}
		}
		return null;
	}

	@Nullable
	public static StorageCell getCellInventory(ItemStack is, @Nullable ISaveProvider host) {
		ICellHandler handler = getHandler(is);
		return handler == null ? null : handler.getCellInventory(is, host);
	}
}
