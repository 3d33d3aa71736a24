// Stand-in for AE2's MaterialItem.
package appeng.items.materials;

import appeng.items.AEBaseItem;

import net.minecraft.world.item.Item;

public class MaterialItem extends AEBaseItem {
	public MaterialItem(Item.Properties properties) {
		super(properties);
	}
}
