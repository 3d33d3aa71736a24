// Stand-in for Minecraft's ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;

public class ItemEntity extends Entity {
	private ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(level);
		m_6034_(x, y, z);
		this.item = item;
	}

	public ItemStack m_32055_() {
		return item;
	}

	/**
	 * Here no pickup delay is checked and the entity is never removed, unlike Minecraft's.
	 */
	public void m_6123_(Player player) {
		if (m_9236_().m_5776_() || item.m_41619_()) {
			return;
		}
		EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return;
		}
		if (event.getResult() != Event.Result.ALLOW && !item.m_41619_()) {
			player.m_150109_().m_36054_(item);
		}
	}
}
