// Stand-in for AE2's ItemDefinition.
package appeng.core.definitions;

import java.util.function.Supplier;

import appeng.core.AppEng;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class ItemDefinition<T extends Item> implements ItemLike {
	private final String id;
	private Supplier<T> factory;
	private T item;

	public ItemDefinition(String id, Supplier<T> factory) {
		this.id = id;
		this.factory = factory;
	}

	/**
	 * Registers the item on first call, unlike AE2, whose definitions wrap a prebuilt item.
	 */
	@Override
	public synchronized T m_5456_() {
		if (item == null) {
			item = Registry.m_122965_(BuiltInRegistries.ITEM, AppEng.makeId(id), factory.get());
			factory = null;
		}
		return item;
	}

	public ItemStack stack() {
		return new ItemStack(m_5456_());
	}
}
