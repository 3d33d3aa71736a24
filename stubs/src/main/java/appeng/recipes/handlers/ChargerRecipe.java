// Stand-in for AE2's ChargerRecipe.
package appeng.recipes.handlers;

import net.minecraft.world.item.*;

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
