// Stand-in for AE2's NetworkToolItem.
package appeng.items.tools;

import appeng.items.AEBaseItem;

import net.minecraft.world.item.Item;

public class NetworkToolItem extends AEBaseItem {
	public NetworkToolItem(Item.Properties properties) {
		super(properties);
	}
}
