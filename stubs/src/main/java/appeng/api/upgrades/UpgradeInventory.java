// Stand-in for AE2's upgrade inventory.
package appeng.api.upgrades;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

import appeng.util.inv.AppEngInternalInventory;

import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class UpgradeInventory extends AppEngInternalInventory implements IUpgradeInventory {
	private final Item upgradableItem;
	@Nullable
	private final Consumer<UpgradeInventory> onChange;

	public UpgradeInventory(ItemLike upgradableItem, int slots, @Nullable Consumer<UpgradeInventory> onChange) {
		super(null, slots, 1);
		this.upgradableItem = upgradableItem.m_5456_();
		this.onChange = onChange;
	}

	@Override
	public ItemLike getUpgradableItem() {
		return upgradableItem;
	}

	@Override
	protected void onContentsChanged(int slot) {
		if (onChange != null) {
			onChange.accept(this);
		}
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		Item card = stack.m_41720_();
		ItemStack here = getStackInSlot(slot);
		return getInstalledUpgrades(card) - (here.m_41720_() == card ? here.m_41613_() : 0) < getMaxInstalled(card);
	}

	@Override
	public int getInstalledUpgrades(ItemLike upgradeCard) {
		int count = 0;
		for (ItemStack s : this) {
			if (s.m_41720_() == upgradeCard.m_5456_()) {
				count += s.m_41613_();
			}
		}
		return count;
	}

	@Override
	public int getMaxInstalled(ItemLike upgradeCard) {
		return Upgrades.getMaxInstallable(upgradeCard, upgradableItem);
	}
}
