// Stand-in for AE2's AEItemKey.
package appeng.api.stacks;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import appeng.api.config.FuzzyMode;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class AEItemKey extends AEKey {
	private final Item item;
	@Nullable
	private final CompoundTag tag;

	private AEItemKey(Item item, @Nullable CompoundTag tag) {
		this.item = item;
		this.tag = tag == null || tag.m_128456_() ? null : tag.m_6426_();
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

	@Nullable
	public CompoundTag getTag() {
		return tag == null ? null : tag.m_6426_();
	}

	public ItemStack toStack() {
		return toStack(1);
	}

	public ItemStack toStack(int count) {
		return new ItemStack(item, count, tag == null ? null : tag.m_6426_());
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

	@Override
	public CompoundTag toTag() {
		CompoundTag result = new CompoundTag();
		ResourceLocation id = getId();
		result.m_128359_("id", id == null ? "minecraft:air" : id.toString());
		if (tag != null) {
			result.m_128365_("tag", tag.m_6426_());
		}
		return result;
	}

	@Nullable
	public static AEItemKey fromTag(CompoundTag tag) {
		Item item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(tag.m_128461_("id")));
		return item == null ? null : new AEItemKey(item, tag.m_128441_("tag") ? tag.m_128469_("tag") : null);
	}

	@Override
	public boolean fuzzyEquals(AEKey other, FuzzyMode fuzzyMode) {
		return other instanceof AEItemKey o && o.item == item;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AEItemKey other && other.item == item && Objects.equals(other.tag, tag);
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(item) * 31 + (tag == null ? 0 : tag.hashCode());
	}

	@Override
	public String toString() {
		ResourceLocation id = getId();
		return (id == null ? item.toString() : id.toString()) + (tag == null ? "" : tag.toString());
	}
}
