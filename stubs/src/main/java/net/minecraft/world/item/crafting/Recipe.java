// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
	boolean m_5818_(C container, Level level);

	RecipeType<?> m_6671_();

	/**
	 * Gives no crafting remainders, unlike the game.
	 */
	default NonNullList<ItemStack> m_7457_(C container) {
		return NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
	}
}
