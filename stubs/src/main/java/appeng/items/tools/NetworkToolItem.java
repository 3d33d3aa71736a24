// Stand-in for AE2's NetworkToolItem: the network tool, which parts recognise in the player's hand.
package appeng.items.tools;

import appeng.items.AEBaseItem;

import net.minecraft.world.item.Item;

public class NetworkToolItem extends AEBaseItem {
    public NetworkToolItem(Item.Properties properties) {
        super(properties);
    }
}
