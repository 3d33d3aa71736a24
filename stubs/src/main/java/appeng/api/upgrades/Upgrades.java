// Stand-in for AE2's Upgrades.
package appeng.api.upgrades;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public final class Upgrades {
	private static final ResourceLocation ENERGY_CARD = new ResourceLocation("ae2", "energy_card");
	private static final Map<Item, Map<Item, Integer>> LIMITS = new HashMap<>();
	private static final Map<Item, Map<Item, String>> GROUPS = new HashMap<>();
	private static final Set<Item> CARDS = new LinkedHashSet<>();

	private Upgrades() {
	}

	public static void add(ItemLike upgradeCard, ItemLike upgradableObject, int maxSupported) {
		add(upgradeCard, upgradableObject, maxSupported, null);
	}

	public static synchronized void add(ItemLike upgradeCard, ItemLike upgradableObject, int maxSupported,
			@Nullable String tooltipGroup) {
		Item card = upgradeCard.m_5456_();
		Item target = upgradableObject.m_5456_();
		CARDS.add(card);
		LIMITS.computeIfAbsent(card, k -> new LinkedHashMap<>()).put(target, maxSupported);
		if (tooltipGroup != null) {
			GROUPS.computeIfAbsent(card, k -> new LinkedHashMap<>()).put(target, tooltipGroup);
		}
	}

	public static int getMaxInstallable(ItemLike upgradeCard, ItemLike upgradableObject) {
		return LIMITS.getOrDefault(upgradeCard.m_5456_(), Map.of()).getOrDefault(upgradableObject.m_5456_(), 0);
	}

	public static Item createUpgradeCardItem(Item.Properties properties) {
		Item card = new Item(properties);
		CARDS.add(card);
		return card;
	}

	public static List<Component> getTooltipLinesForMachine(ItemLike machine) {
		List<Component> lines = new ArrayList<>();
		for (Item card : CARDS) {
			int max = getMaxInstallable(card, machine);
			if (max > 0) {
				lines.add(Component.m_237113_(max + "x ").m_7220_(new ItemStack(card).m_41786_()));
			}
		}
		return lines;
	}

	public static double getEnergyCardMultiplier(@Nullable IUpgradeInventory upgrades) {
		if (upgrades == null) {
			return 0;
		}
		int count = 0;
		for (ItemStack stack : upgrades) {
			if (ENERGY_CARD.equals(BuiltInRegistries.ITEM.m_7981_(stack.m_41720_()))) {
				count += stack.m_41613_();
			}
		}
		return count;
	}
}
