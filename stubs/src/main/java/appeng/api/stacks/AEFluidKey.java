// Stand-in for AE2's AEFluidKey.
package appeng.api.stacks;

import java.util.Objects;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class AEFluidKey extends AEKey {
	public static final int AMOUNT_BUCKET = 1000;
	public static final int AMOUNT_BLOCK = 1000;

	private final Fluid fluid;
	@Nullable
	private final CompoundTag tag;

	private AEFluidKey(Fluid fluid, @Nullable CompoundTag tag) {
		this.fluid = fluid;
		this.tag = tag == null || tag.m_128456_() ? null : tag.m_6426_();
	}

	public static AEFluidKey of(Fluid fluid) {
		return new AEFluidKey(fluid, null);
	}

	public static AEFluidKey of(Fluid fluid, @Nullable CompoundTag tag) {
		return new AEFluidKey(fluid, tag);
	}

	public Fluid getFluid() {
		return fluid;
	}

	@Nullable
	public CompoundTag getTag() {
		return tag == null ? null : tag.m_6426_();
	}

	@Override
	public AEKeyType getType() {
		return AEKeyType.fluids();
	}

	@Override
	public AEFluidKey dropSecondary() {
		return tag == null ? this : new AEFluidKey(fluid, null);
	}

	@Override
	public Object getPrimaryKey() {
		return fluid;
	}

	@Override
	public ResourceLocation getId() {
		return BuiltInRegistries.FLUID.m_7981_(fluid);
	}

	@Override
	public CompoundTag toTag() {
		CompoundTag result = new CompoundTag();
		ResourceLocation id = getId();
		result.m_128359_("id", id == null ? "minecraft:empty" : id.toString());
		if (tag != null) {
			result.m_128365_("tag", tag.m_6426_());
		}
		return result;
	}

	@Nullable
	public static AEFluidKey fromTag(CompoundTag tag) {
		Fluid fluid = BuiltInRegistries.FLUID.m_7745_(new ResourceLocation(tag.m_128461_("id")));
		if (fluid == null) {
			return null;
		}
		return new AEFluidKey(fluid, tag.m_128441_("tag") ? tag.m_128469_("tag") : null);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AEFluidKey other && other.fluid == fluid && Objects.equals(other.tag, tag);
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(fluid) * 31 + (tag == null ? 0 : tag.hashCode());
	}

	@Override
	public String toString() {
		ResourceLocation id = getId();
		return (id == null ? fluid.toString() : id.toString()) + (tag == null ? "" : tag.toString());
	}
}
