// Stand-in for AE2's InterfaceLogic.
package appeng.helpers;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import appeng.api.config.*;
import appeng.api.networking.*;
import appeng.api.networking.security.*;
import appeng.api.networking.ticking.*;
import appeng.api.stacks.*;
import appeng.api.upgrades.*;
import appeng.api.util.IConfigManager;
import appeng.core.settings.TickRates;
import appeng.util.ConfigInventory;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.*;

public class InterfaceLogic implements IActionHost, IGridTickable {
	private static final int DEFAULT_SLOTS = 9;
	private static final long FLUID_CAPACITY = 4000;

	protected final InterfaceLogicHost host;
	protected final IManagedGridNode mainNode;
	private final IActionSource actionSource = IActionSource.ofMachine(this);
	private final ConfigInventory config;
	private final ConfigInventory storage;
	private final IUpgradeInventory upgrades;
	private final IConfigManager cm;
	private int priority;

	public InterfaceLogic(IManagedGridNode gridNode, InterfaceLogicHost host, Item is) {
		this(gridNode, host, is, DEFAULT_SLOTS);
	}

	public InterfaceLogic(IManagedGridNode gridNode, InterfaceLogicHost host, Item is, int slots) {
		this.host = host;
		mainNode = gridNode;
		config = ConfigInventory.configStacks(null, slots, this::onConfigChanged);
		storage = ConfigInventory.storage(slots, host::saveChanges);
		config.setCapacity(AEKeyType.fluids(), FLUID_CAPACITY);
		storage.setCapacity(AEKeyType.fluids(), FLUID_CAPACITY);
		upgrades = UpgradeInventories.forMachine(is, 1, host::saveChanges);
		cm = IConfigManager.builder(host::saveChanges)
				.registerSetting(Settings.FUZZY_MODE, FuzzyMode.IGNORE_ALL)
				.build();
		gridNode.addService(IGridTickable.class, this);
	}

	public ConfigInventory getConfig() {
		return config;
	}

	public ConfigInventory getStorage() {
		return storage;
	}

	public IUpgradeInventory getUpgrades() {
		return upgrades;
	}

	public IConfigManager getConfigManager() {
		return cm;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
		host.saveChanges();
	}

	@Nullable
	@Override
	public IGridNode getActionableNode() {
		return mainNode.getNode();
	}

	private void onConfigChanged() {
		host.saveChanges();
		mainNode.ifPresent((grid, node) -> grid.getTickManager().alertDevice(node));
	}

	@Override
	public TickingRequest getTickingRequest(IGridNode node) {
		return new TickingRequest(TickRates.Interface.getMin(), TickRates.Interface.getMax(), false, true);
	}

	/**
	 * Stocks by exact key only and never requests crafting, unlike AE2, which honors the fuzzy and
	 * crafting cards here.
	 */
	@Override
	public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
		var grid = mainNode.getGrid();
		if (grid == null || !mainNode.isActive()) {
			return TickRateModulation.SLOWER;
		}
		var network = grid.getStorageService().getInventory();
		boolean changed = false;
		for (int slot = 0; slot < config.size(); slot++) {
			GenericStack want = config.getStack(slot);
			GenericStack have = storage.getStack(slot);
			if (have != null && (want == null || !have.what().equals(want.what()))) {
				long back = network.insert(have.what(), have.amount(), Actionable.MODULATE, actionSource);
				changed |= storage.extract(slot, have.what(), back, Actionable.MODULATE) > 0;
				continue;
			}
			if (want == null) {
				continue;
			}
			long stored = have == null ? 0 : have.amount();
			if (stored < want.amount()) {
				long room = storage.insert(slot, want.what(), want.amount() - stored, Actionable.SIMULATE);
				long got = network.extract(want.what(), room, Actionable.MODULATE, actionSource);
				changed |= storage.insert(slot, want.what(), got, Actionable.MODULATE) > 0;
			} else if (stored > want.amount()) {
				long back = network.insert(want.what(), stored - want.amount(), Actionable.MODULATE, actionSource);
				changed |= storage.extract(slot, want.what(), back, Actionable.MODULATE) > 0;
			}
		}
		return changed ? TickRateModulation.URGENT : TickRateModulation.SLOWER;
	}

	public void writeToNBT(CompoundTag tag) {
		config.writeToChildTag(tag, "config");
		storage.writeToChildTag(tag, "storage");
		upgrades.writeToNBT(tag, "upgrades");
		cm.writeToNBT(tag);
		tag.m_128405_("priority", priority);
	}

	public void readFromNBT(CompoundTag tag) {
		config.readFromChildTag(tag, "config");
		storage.readFromChildTag(tag, "storage");
		upgrades.readFromNBT(tag, "upgrades");
		cm.readFromNBT(tag);
		priority = tag.m_128451_("priority");
	}

	public void addDrops(List<ItemStack> drops) {
		for (int i = 0; i < storage.size(); i++) {
			var stack = storage.getStack(i);
			if (stack != null && stack.what() instanceof AEItemKey itemKey) {
				drops.add(itemKey.toStack((int) Math.min(Integer.MAX_VALUE, stack.amount())));
			}
		}
		for (var card : upgrades) {
			drops.add(card);
		}
	}
}
