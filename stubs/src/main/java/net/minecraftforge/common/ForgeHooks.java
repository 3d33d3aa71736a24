// Stand-in for Forge's ForgeHooks.
package net.minecraftforge.common;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Player;

public class ForgeHooks {
	private static final ThreadLocal<Player> CRAFTING_PLAYER = new ThreadLocal<>();

	private ForgeHooks() {
	}

	public static void setCraftingPlayer(@Nullable Player player) {
		CRAFTING_PLAYER.set(player);
	}
}
