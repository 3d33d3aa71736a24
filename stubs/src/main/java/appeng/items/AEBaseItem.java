// Stand-in for AE2's AEBaseItem.
package appeng.items;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class AEBaseItem extends Item {
	public AEBaseItem(Item.Properties properties) {
		super(properties);
	}

	public ResourceLocation getRegistryName() {
		return BuiltInRegistries.ITEM.m_7981_(this);
	}
}
