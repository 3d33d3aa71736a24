// Stand-in for Minecraft's RecipeManager.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();

	/**
	 * Nothing ever fills recipes, so this always gives empty, where Minecraft searches its loaded
	 * recipes.
	 */
	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		for (Recipe<?> recipe : recipes) {
			if (recipe.m_6671_() == type && ((T) recipe).m_5818_(container, level)) {
				return Optional.of((T) recipe);
			}
		}
		return Optional.empty();
	}
}
