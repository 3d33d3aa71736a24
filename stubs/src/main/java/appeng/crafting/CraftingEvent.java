// Stand-in for AE2's CraftingEvent.
package appeng.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CraftingEvent {
	private CraftingEvent() {
	}

	/**
	 * Does nothing, unlike AE2, which posts a crafted event.
	 */
	public static void fireCraftingEvent(Player player, ItemStack craftedItem, Container container) {
	}
}
