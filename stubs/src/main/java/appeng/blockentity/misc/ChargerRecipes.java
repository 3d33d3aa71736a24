// Stand-in for AE2's ChargerRecipes.
package appeng.blockentity.misc;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import appeng.core.definitions.AEItems;
import appeng.recipes.handlers.ChargerRecipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class ChargerRecipes {
	private ChargerRecipes() {
	}

	/**
	 * One fixed recipe; AE2 reads charger recipes from the level's recipe manager.
	 */
	private static List<ChargerRecipe> recipes() {
		return List.of(new ChargerRecipe(AEItems.CERTUS_QUARTZ_CRYSTAL.m_5456_(),
				AEItems.CERTUS_QUARTZ_CRYSTAL_CHARGED.m_5456_()));
	}

	@Nullable
	public static ChargerRecipe findRecipe(Level level, ItemStack input) {
		if (input.m_41619_()) {
			return null;
		}
		for (ChargerRecipe recipe : recipes()) {
			if (recipe.getIngredient() == input.m_41720_()) {
				return recipe;
			}
		}
		return null;
	}

	public static boolean allowInsert(Level level, ItemStack stack) {
		return findRecipe(level, stack) != null;
	}
}
