// Stand-in for AE2's BlockDefinition.
package appeng.core.definitions;

import java.util.function.Supplier;

import appeng.core.AppEng;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;

public class BlockDefinition<T extends Block> extends ItemDefinition<BlockItem> {
	private final BlockHolder<T> block;

	public BlockDefinition(String id, Supplier<T> factory) {
		this(new BlockHolder<>(id, factory));
	}

	private BlockDefinition(BlockHolder<T> block) {
		super(block.id, () -> new BlockItem(block.get(), new Item.Properties()));
		this.block = block;
	}

	public T block() {
		return block.get();
	}

	private static final class BlockHolder<T extends Block> implements Supplier<T> {
		private final String id;
		private final Supplier<T> factory;
		private T block;

		BlockHolder(String id, Supplier<T> factory) {
			this.id = id;
			this.factory = factory;
		}

		/**
		 * Builds and registers the block on first use, unlike AE2, whose definitions wrap a block
		 * that is built beforehand.
		 */
		@Override
		public synchronized T get() {
			if (block == null) {
				block = Registry.m_122965_(BuiltInRegistries.BLOCK, AppEng.makeId(id), factory.get());
			}
			return block;
		}
	}
}
