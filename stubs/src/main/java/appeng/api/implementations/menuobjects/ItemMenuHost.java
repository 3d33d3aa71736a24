// Stand-in for AE2's ItemMenuHost.
package appeng.api.implementations.menuobjects;

import org.jetbrains.annotations.Nullable;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemMenuHost {
	private final Player player;
	@Nullable
	private final Integer slot;
	private final ItemStack itemStack;

	public ItemMenuHost(Player player, @Nullable Integer slot, ItemStack itemStack) {
		this.player = player;
		this.slot = slot;
		this.itemStack = itemStack;
	}

	public Player getPlayer() {
		return player;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public boolean isValid() {
		if (slot == null) {
			return true;
		}
		return player.m_150109_().m_8020_(slot) == itemStack;
	}
}
