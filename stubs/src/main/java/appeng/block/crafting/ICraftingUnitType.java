// Stand-in for AE2's ICraftingUnitType: what one crafting CPU block adds (bytes, co-processor threads).
package appeng.block.crafting;

import net.minecraft.world.item.Item;

public interface ICraftingUnitType {
    long getStorageBytes();

    int getAcceleratorThreads();

    Item getItemFromType();
}
