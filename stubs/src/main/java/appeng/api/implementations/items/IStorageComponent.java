// Stand-in for AE2's IStorageComponent: an item that gives a cell its bytes.
package appeng.api.implementations.items;

import net.minecraft.world.item.ItemStack;

public interface IStorageComponent {
    int getBytes(ItemStack is);

    boolean isStorageComponent(ItemStack is);
}
