// Stand-in for AE2's EnergyCellBlockItem: the item form of an energy cell block.
package appeng.block.networking;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class EnergyCellBlockItem extends BlockItem {
    public EnergyCellBlockItem(Block block, Item.Properties props) {
        super(block, props);
    }
}
