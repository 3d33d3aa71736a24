// Stand-in for AE2's ICellHandler.
package appeng.api.storage.cells;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.item.ItemStack;

public interface ICellHandler {
	boolean isCell(ItemStack is);

	@Nullable
	StorageCell getCellInventory(ItemStack is, @Nullable ISaveProvider host);
}
