// Stand-in for Forge's FluidStack.
package net.minecraftforge.fluids;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.material.*;

public class FluidStack {
	private final Fluid fluid;
	private final int amount;
	@Nullable
	private final CompoundTag tag;

	public FluidStack(Fluid fluid, int amount) {
		this(fluid, amount, null);
	}

	public FluidStack(Fluid fluid, int amount, @Nullable CompoundTag tag) {
		this.fluid = fluid;
		this.amount = amount;
		this.tag = tag == null ? null : tag.m_6426_();
	}

	/**
	 * Gives the stored fluid even when empty; Forge then gives the empty fluid.
	 */
	public Fluid getFluid() {
		return fluid;
	}

	public int getAmount() {
		return amount;
	}

	@Nullable
	public CompoundTag getTag() {
		return tag;
	}

	public boolean isEmpty() {
		return fluid == Fluids.f_76191_ || amount <= 0;
	}
}
