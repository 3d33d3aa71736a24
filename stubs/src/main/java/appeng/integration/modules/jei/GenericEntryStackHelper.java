// Stand-in for AE2's GenericEntryStackHelper.
package appeng.integration.modules.jei;

import org.jetbrains.annotations.Nullable;

import appeng.api.stacks.*;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.forge.ForgeTypes;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.runtime.IIngredientManager;

import net.minecraftforge.fluids.FluidStack;

public final class GenericEntryStackHelper {
	private GenericEntryStackHelper() {
	}

	@Nullable
	public static ITypedIngredient<?> stackToIngredient(IIngredientManager manager, GenericStack stack) {
		int amount = (int) Math.max(1, Math.min(Integer.MAX_VALUE, stack.amount()));
		if (stack.what() instanceof AEItemKey itemKey) {
			return manager.createTypedIngredient(VanillaTypes.ITEM_STACK, itemKey.toStack(amount)).orElse(null);
		}
		if (stack.what() instanceof AEFluidKey fluidKey) {
			return manager.createTypedIngredient(ForgeTypes.FLUID_STACK,
					new FluidStack(fluidKey.getFluid(), amount, fluidKey.getTag())).orElse(null);
		}
		return null;
	}

	@Nullable
	public static <T> GenericStack ingredientToStack(IIngredientType<T> type, T ingredient) {
		var fluid = ForgeTypes.FLUID_STACK.castIngredient(ingredient).filter(f -> !f.isEmpty());
		if (fluid.isPresent()) {
			return new GenericStack(AEFluidKey.of(fluid.get().getFluid(), fluid.get().getTag()), fluid.get().getAmount());
		}
		return VanillaTypes.ITEM_STACK.castIngredient(ingredient).map(GenericStack::fromItemStack).orElse(null);
	}
}
