// Stand-in for AE2's AbstractPortableCell.
package appeng.items.tools.powered;

import appeng.api.config.FuzzyMode;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.items.AEBaseItem;
import appeng.menu.MenuOpener;
import appeng.menu.locator.MenuLocators;
import appeng.util.ConfigInventory;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class AbstractPortableCell extends AEBaseItem {
	private final MenuType<?> menuType;

	/**
	 * defaultColor is ignored in this stub; AE2 keeps it as the colour used to tint the cell.
	 */
	public AbstractPortableCell(MenuType<?> menuType, Item.Properties props, int defaultColor) {
		super(props);
		this.menuType = menuType;
	}

	public abstract ResourceLocation getRecipeId();

	public abstract double getChargeRate(ItemStack stack);

	public abstract IUpgradeInventory getUpgrades(ItemStack stack);

	public abstract ConfigInventory getConfigInventory(ItemStack is);

	public abstract FuzzyMode getFuzzyMode(ItemStack is);

	protected void onUpgradesChanged(ItemStack stack, IUpgradeInventory upgrades) {
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		if (!level.m_5776_()) {
			MenuOpener.open(menuType, player, MenuLocators.forHand(player, hand));
		}
		return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
	}
}
