// Stand-in for AE2's CraftingEvent: announces a player's crafting result (nothing in this host listens).
package appeng.crafting;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class CraftingEvent {
    private CraftingEvent() {
    }

    // Forge's ItemCraftedEvent has no listener here, so firing it changes nothing.
    public static void fireCraftingEvent(Player player, ItemStack craftedItem, Container container) {
    }
}
