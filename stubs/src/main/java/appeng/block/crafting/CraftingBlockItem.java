// Stand-in for AE2's CraftingBlockItem.
package appeng.block.crafting;

import java.util.function.Supplier;

import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class CraftingBlockItem extends BlockItem {
	/**
	 * disassemblyExtra is ignored; AE2 uses it when disassembling.
	 */
	public CraftingBlockItem(Block block, Item.Properties props, Supplier<ItemLike> disassemblyExtra) {
		super(block, props);
	}
}
