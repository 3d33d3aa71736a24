// Stand-in for AE2's EnergyCellBlockItem.
package appeng.block.networking;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public class EnergyCellBlockItem extends BlockItem {
	public EnergyCellBlockItem(Block block, Item.Properties props) {
		super(block, props);
	}
}
