// Stand-in for AE2's AEItems.
package appeng.core.definitions;

import appeng.api.upgrades.Upgrades;
import appeng.items.AEBaseItem;
import appeng.items.materials.MaterialItem;

import net.minecraft.world.item.Item;

public final class AEItems {
	public static final ItemDefinition<Item> SPEED_CARD = card("speed_card");
	public static final ItemDefinition<Item> CAPACITY_CARD = card("capacity_card");
	public static final ItemDefinition<Item> REDSTONE_CARD = card("redstone_card");
	public static final ItemDefinition<Item> FUZZY_CARD = card("fuzzy_card");
	public static final ItemDefinition<Item> INVERTER_CARD = card("inverter_card");
	public static final ItemDefinition<Item> CRAFTING_CARD = card("crafting_card");
	public static final ItemDefinition<Item> ENERGY_CARD = card("energy_card");

	public static final ItemDefinition<MaterialItem> ITEM_CELL_HOUSING = material("item_cell_housing");
	public static final ItemDefinition<MaterialItem> FLUID_CELL_HOUSING = material("fluid_cell_housing");
	public static final ItemDefinition<MaterialItem> CERTUS_QUARTZ_CRYSTAL = material("certus_quartz_crystal");
	public static final ItemDefinition<MaterialItem> CERTUS_QUARTZ_CRYSTAL_CHARGED = material(
			"charged_certus_quartz_crystal");
	public static final ItemDefinition<MaterialItem> MATTER_BALL = material("matter_ball");
	public static final ItemDefinition<MaterialItem> SINGULARITY = material("singularity");
	/**
	 * A plain item here, while AE2 makes this a storage cell.
	 */
	public static final ItemDefinition<AEBaseItem> ITEM_CELL_256K = new ItemDefinition<>("item_storage_cell_256k",
			() -> new AEBaseItem(new Item.Properties().m_41487_(1)));

	private AEItems() {
	}

	private static ItemDefinition<MaterialItem> material(String id) {
		return new ItemDefinition<>(id, () -> new MaterialItem(new Item.Properties()));
	}

	private static ItemDefinition<Item> card(String id) {
		return new ItemDefinition<>(id, () -> Upgrades.createUpgradeCardItem(new Item.Properties()));
	}
}
