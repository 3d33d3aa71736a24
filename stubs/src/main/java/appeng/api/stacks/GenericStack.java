// Stand-in for AE2's GenericStack.
package appeng.api.stacks;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public record GenericStack(AEKey what, long amount) {
	private static final String WRAP_KEY = "#ae2_wrapped";

	public static final Item WRAPPED_ITEM = new Item(new Item.Properties());

	static {
		Registry.m_122965_(BuiltInRegistries.ITEM, new ResourceLocation("ae2", "wrapped_generic_stack"), WRAPPED_ITEM);
	}

	@Nullable
	public static GenericStack fromItemStack(ItemStack stack) {
		if (isWrapped(stack)) {
			return unwrapItemStack(stack);
		}
		AEItemKey key = AEItemKey.of(stack);
		return key == null ? null : new GenericStack(key, stack.m_41613_());
	}

	public static ItemStack wrapInItemStack(GenericStack stack) {
		return wrapInItemStack(stack.what(), stack.amount());
	}

	public static ItemStack wrapInItemStack(AEKey what, long amount) {
		CompoundTag tag = new CompoundTag();
		tag.m_128365_(WRAP_KEY, writeTag(new GenericStack(what, amount)));
		return new ItemStack(WRAPPED_ITEM, 1, tag);
	}

	public static boolean isWrapped(ItemStack stack) {
		return !stack.m_41619_() && stack.m_41720_() == WRAPPED_ITEM;
	}

	@Nullable
	public static GenericStack unwrapItemStack(ItemStack stack) {
		if (!isWrapped(stack) || stack.m_41783_() == null) {
			return null;
		}
		return readTag(stack.m_41783_().m_128469_(WRAP_KEY));
	}

	public static CompoundTag writeTag(@Nullable GenericStack stack) {
		if (stack == null) {
			return new CompoundTag();
		}
		CompoundTag tag = stack.what().toTagGeneric();
		tag.m_128356_("#", stack.amount());
		return tag;
	}

	@Nullable
	public static GenericStack readTag(CompoundTag tag) {
		if (tag.m_128456_()) {
			return null;
		}
		AEKey key = AEKey.fromTagGeneric(tag);
		return key == null ? null : new GenericStack(key, tag.m_128454_("#"));
	}
}
