// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import java.util.Iterator;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new View<>(Registries.BLOCK, BuiltInRegistries.BLOCK);
	public static final IForgeRegistry<Item> ITEMS = new View<>(Registries.ITEM, BuiltInRegistries.ITEM);
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
			new View<>(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE);
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new View<>(Registries.MENU, BuiltInRegistries.MENU);

	private ForgeRegistries() {
	}

	private static final class View<V> implements IForgeRegistry<V> {
		private final ResourceKey<Registry<V>> key;
		private final Registry<V> registry;

		View(ResourceKey<Registry<V>> key, Registry<V> registry) {
			this.key = key;
			this.registry = registry;
		}

		@Override
		public ResourceKey<Registry<V>> getRegistryKey() {
			return key;
		}

		@Nullable
		@Override
		public ResourceLocation getKey(V value) {
			return registry.m_7981_(value);
		}

		@Nullable
		@Override
		public V getValue(ResourceLocation id) {
			return registry.m_7745_(id);
		}

		@Override
		public Iterator<V> iterator() {
			return registry.iterator();
		}
	}
}
