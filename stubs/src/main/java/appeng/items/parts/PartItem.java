// Stand-in for AE2's PartItem.
package appeng.items.parts;

import java.util.function.Function;

import appeng.api.parts.*;
import appeng.items.AEBaseItem;

import net.minecraft.world.item.Item;

public class PartItem<T extends IPart> extends AEBaseItem implements IPartItem<T> {
	private final Class<T> partClass;
	private final Function<IPartItem<T>, T> factory;

	public PartItem(Item.Properties properties, Class<T> partClass, Function<IPartItem<T>, T> factory) {
		super(properties);
		this.partClass = partClass;
		this.factory = factory;
	}

	@Override
	public Class<T> getPartClass() {
		return partClass;
	}

	@Override
	public T createPart() {
		return factory.apply(this);
	}
}
