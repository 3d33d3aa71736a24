// Stand-in for AE2's AEKeyType.
package appeng.api.stacks;

import java.util.function.Function;

import org.jetbrains.annotations.Nullable;

import appeng.api.storage.AEKeyFilter;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public final class AEKeyType {
	private static final AEKeyType ITEMS = new AEKeyType(new ResourceLocation("ae2", "i"), AEItemKey.class,
			1, 8, 1, AEItemKey::fromTag);
	private static final AEKeyType FLUIDS = new AEKeyType(new ResourceLocation("ae2", "f"), AEFluidKey.class,
			AEFluidKey.AMOUNT_BUCKET / 8, 8 * AEFluidKey.AMOUNT_BUCKET, AEFluidKey.AMOUNT_BUCKET, AEFluidKey::fromTag);

	private final ResourceLocation id;
	private final Class<? extends AEKey> keyClass;
	private final int amountPerOperation;
	private final int amountPerByte;
	private final int amountPerUnit;
	private final Function<CompoundTag, AEKey> loader;

	private AEKeyType(ResourceLocation id, Class<? extends AEKey> keyClass, int amountPerOperation, int amountPerByte,
			int amountPerUnit, Function<CompoundTag, AEKey> loader) {
		this.id = id;
		this.keyClass = keyClass;
		this.amountPerOperation = amountPerOperation;
		this.amountPerByte = amountPerByte;
		this.amountPerUnit = amountPerUnit;
		this.loader = loader;
	}

	public static AEKeyType items() {
		return ITEMS;
	}

	public static AEKeyType fluids() {
		return FLUIDS;
	}

	@Nullable
	public static AEKeyType fromId(ResourceLocation id) {
		// Only the two types built into this stub resolve, unlike AE2, which looks the id up in
		// its key-type registry, where other mods can add types.
		return ITEMS.id.equals(id) ? ITEMS : FLUIDS.id.equals(id) ? FLUIDS : null;
	}

	public ResourceLocation getId() {
		return id;
	}

	public int getAmountPerOperation() {
		return amountPerOperation;
	}

	public int getAmountPerByte() {
		return amountPerByte;
	}

	public int getAmountPerUnit() {
		return amountPerUnit;
	}

	public boolean contains(AEKey key) {
		return keyClass.isInstance(key);
	}

	public AEKeyFilter filter() {
		return this::contains;
	}

	@Nullable
	public AEKey loadKeyFromTag(CompoundTag tag) {
		return loader.apply(tag);
	}

	@Override
	public String toString() {
		return id.toString();
	}
}
