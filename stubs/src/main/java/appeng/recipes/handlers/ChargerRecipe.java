// Stand-in for AE2's ChargerRecipe: one item that the charger turns into another.
package appeng.recipes.handlers;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ChargerRecipe {
    private final Item ingredient;
    private final Item result;

    public ChargerRecipe(Item ingredient, Item result) {
        this.ingredient = ingredient;
        this.result = result;
    }

    public Item getIngredient() {
        return ingredient;
    }

    public ItemStack getResultItem() {
        return new ItemStack(result);
    }
}
