// Stand-in for AE2's AEItemKey.
package appeng.api.stacks;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class AEItemKey extends AEKey {
	private final Item item;

	private AEItemKey(Item item, @Nullable CompoundTag tag) {
		super(tag);
		this.item = item;
	}

	public static AEItemKey of(ItemLike item) {
		return new AEItemKey(item.m_5456_(), null);
	}

	public static AEItemKey of(ItemLike item, @Nullable CompoundTag tag) {
		return new AEItemKey(item.m_5456_(), tag);
	}

	@Nullable
	public static AEItemKey of(ItemStack stack) {
		return stack.m_41619_() ? null : new AEItemKey(stack.m_41720_(), stack.m_41783_());
	}

	public Item getItem() {
		return item;
	}

	public ItemStack toStack() {
		return toStack(1);
	}

	public ItemStack toStack(int count) {
		return new ItemStack(item, count, getTag());
	}

	@Override
	public AEKeyType getType() {
		return AEKeyType.items();
	}

	@Override
	public AEItemKey dropSecondary() {
		return tag == null ? this : new AEItemKey(item, null);
	}

	@Override
	public Object getPrimaryKey() {
		return item;
	}

	@Override
	public ResourceLocation getId() {
		return BuiltInRegistries.ITEM.m_7981_(item);
	}

	@Nullable
	public static AEItemKey fromTag(CompoundTag tag) {
		Item item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(tag.m_128461_("id")));
		return item == null ? null : new AEItemKey(item, tag.m_128469_("tag"));
	}
}
