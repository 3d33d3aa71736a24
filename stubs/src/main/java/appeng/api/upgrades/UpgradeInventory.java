// Stand-in for AE2's upgrade inventory.
package appeng.api.upgrades;

import java.util.Arrays;
import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;

public class UpgradeInventory implements IUpgradeInventory {
	private final Item upgradableItem;
	private final ItemStack[] stacks;
	@Nullable
	private final Consumer<UpgradeInventory> onChange;

	public UpgradeInventory(ItemLike upgradableItem, int slots, @Nullable Consumer<UpgradeInventory> onChange) {
		this.upgradableItem = upgradableItem.m_5456_();
		this.stacks = new ItemStack[slots];
		Arrays.fill(stacks, ItemStack.f_41583_);
		this.onChange = onChange;
	}

	@Override
	public ItemLike getUpgradableItem() {
		return upgradableItem;
	}

	@Override
	public int size() {
		return stacks.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks[slot];
	}

	@Override
	public void setItemDirect(int slot, ItemStack stack) {
		stacks[slot] = stack;
		if (onChange != null) {
			onChange.accept(this);
		}
	}

	@Override
	public int getSlotLimit(int slot) {
		return 1;
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		Item card = stack.m_41720_();
		int here = stacks[slot].m_41720_() == card ? stacks[slot].m_41613_() : 0;
		return getInstalledUpgrades(card) - here < getMaxInstalled(card);
	}

	@Override
	public int getInstalledUpgrades(ItemLike upgradeCard) {
		Item card = upgradeCard.m_5456_();
		int count = 0;
		for (ItemStack s : stacks) {
			if (s.m_41720_() == card) {
				count += s.m_41613_();
			}
		}
		return count;
	}

	@Override
	public int getMaxInstalled(ItemLike upgradeCard) {
		return Upgrades.getMaxInstallable(upgradeCard, upgradableItem);
	}

	@Override
	public void readFromNBT(CompoundTag data, String subtag) {
		Arrays.fill(stacks, ItemStack.f_41583_);
		CompoundTag items = data.m_128469_(subtag);
		for (int i = 0; i < stacks.length; i++) {
			String key = "#" + i;
			if (items.m_128441_(key)) {
				stacks[i] = ItemStack.m_41712_(items.m_128469_(key));
			}
		}
	}

	@Override
	public void writeToNBT(CompoundTag data, String subtag) {
		CompoundTag items = new CompoundTag();
		for (int i = 0; i < stacks.length; i++) {
			if (!stacks[i].m_41619_()) {
				items.m_128365_("#" + i, stacks[i].m_41739_(new CompoundTag()));
			}
		}
		data.m_128365_(subtag, items);
	}
}
