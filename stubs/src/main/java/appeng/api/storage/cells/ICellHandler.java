// Stand-in for AE2's ICellHandler: recognises cell items and opens their inventories.
package appeng.api.storage.cells;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.item.ItemStack;

public interface ICellHandler {
    boolean isCell(ItemStack is);

    @Nullable
    StorageCell getCellInventory(ItemStack is, @Nullable ISaveProvider host);
}
