// Stand-in for AE2's AEFluidKey.
package appeng.api.stacks;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public final class AEFluidKey extends AEKey {
	public static final int AMOUNT_BUCKET = 1000;

	private final Fluid fluid;

	private AEFluidKey(Fluid fluid, @Nullable CompoundTag tag) {
		super(tag);
		this.fluid = fluid;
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

	@Nullable
	public static AEFluidKey fromTag(CompoundTag tag) {
		Fluid fluid = BuiltInRegistries.FLUID.m_7745_(new ResourceLocation(tag.m_128461_("id")));
		return fluid == null ? null : new AEFluidKey(fluid, tag.m_128469_("tag"));
	}
}
