// Stand-in for AE2's GenericEntryStackHelper: converts between AE2 generic stacks and JEI item ingredients.
package appeng.integration.modules.jei;

import org.jetbrains.annotations.Nullable;

import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.GenericStack;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.runtime.IIngredientManager;

public final class GenericEntryStackHelper {
    private GenericEntryStackHelper() {
    }

    @Nullable
    public static ITypedIngredient<?> stackToIngredient(IIngredientManager manager, GenericStack stack) {
        if (stack.what() instanceof AEItemKey itemKey) {
            int count = (int) Math.max(1, Math.min(Integer.MAX_VALUE, stack.amount()));
            return manager.createTypedIngredient(VanillaTypes.ITEM_STACK, itemKey.toStack(count)).orElse(null);
        }
        return null;
    }

    @Nullable
    public static <T> GenericStack ingredientToStack(IIngredientType<T> type, T ingredient) {
        return VanillaTypes.ITEM_STACK.castIngredient(ingredient).map(GenericStack::fromItemStack).orElse(null);
    }
}
