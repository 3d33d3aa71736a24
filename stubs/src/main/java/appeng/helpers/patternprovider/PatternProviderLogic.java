// Stand-in for AE2's PatternProviderLogic.
package appeng.helpers.patternprovider;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.config.*;
import appeng.api.crafting.*;
import appeng.api.implementations.blockentities.ICraftingMachine;
import appeng.api.inventories.InternalInventory;
import appeng.api.networking.*;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.security.*;
import appeng.api.networking.ticking.*;
import appeng.api.stacks.*;
import appeng.api.util.IConfigManager;
import appeng.core.settings.TickRates;
import appeng.helpers.Inventories;
import appeng.helpers.externalstorage.GenericStackInv;
import appeng.util.inv.*;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PatternProviderLogic implements InternalInventoryHost, ICraftingProvider, IActionHost, IGridTickable {
	private static final int DEFAULT_PATTERN_SLOTS = 9;
	private static final int RETURN_SLOTS = 9;

	private final PatternProviderLogicHost host;
	private final IManagedGridNode mainNode;
	private final IActionSource actionSource = IActionSource.ofMachine(this);
	private final AppEngInternalInventory patternInventory;
	private final GenericStackInv returnInv = new GenericStackInv(this::saveChanges, RETURN_SLOTS);
	private final IConfigManager configManager;
	private final List<IPatternDetails> patterns = new ArrayList<>();
	private int priority;
	@Nullable
	private GenericStack unlockStack;

	public PatternProviderLogic(IManagedGridNode mainNode, PatternProviderLogicHost host) {
		this(mainNode, host, DEFAULT_PATTERN_SLOTS);
	}

	public PatternProviderLogic(IManagedGridNode mainNode, PatternProviderLogicHost host, int patternInventorySize) {
		this.host = host;
		this.mainNode = mainNode;
		patternInventory = new AppEngInternalInventory(this, patternInventorySize, 1);
		configManager = IConfigManager.builder(this::saveChanges)
				.registerSetting(Settings.BLOCKING_MODE, YesNo.NO)
				.registerSetting(Settings.PATTERN_ACCESS_TERMINAL, YesNo.YES)
				.registerSetting(Settings.LOCK_CRAFTING_MODE, LockCraftingMode.NONE)
				.build();
		mainNode.addService(ICraftingProvider.class, this);
		mainNode.addService(IGridTickable.class, this);
	}

	public InternalInventory getPatternInv() {
		return patternInventory;
	}

	public GenericStackInv getReturnInv() {
		return returnInv;
	}

	public IConfigManager getConfigManager() {
		return configManager;
	}

	public boolean isBlocking() {
		return configManager.getSetting(Settings.BLOCKING_MODE) == YesNo.YES;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
		saveChanges();
	}

	public LockCraftingMode getCraftingLockedReason() {
		var mode = configManager.getSetting(Settings.LOCK_CRAFTING_MODE);
		return mode == LockCraftingMode.LOCK_UNTIL_RESULT && unlockStack != null ? mode : LockCraftingMode.NONE;
	}

	@Nullable
	public GenericStack getUnlockStack() {
		return unlockStack;
	}

	public void updatePatterns() {
		patterns.clear();
		Level level = host.getBlockEntity() == null ? null : host.getBlockEntity().m_58904_();
		for (var stack : patternInventory) {
			var details = PatternDetailsHelper.decodePattern(stack, level);
			if (details != null) {
				patterns.add(details);
			}
		}
		ICraftingProvider.requestUpdate(mainNode);
	}

	@Override
	public List<IPatternDetails> getAvailablePatterns() {
		return patterns;
	}

	@Override
	public int getPatternPriority() {
		return priority;
	}

	/**
	 * Always false in this stub, so the grid never treats the provider as busy; AE2 reports busy
	 * while it still holds inputs it has not yet delivered.
	 */
	@Override
	public boolean isBusy() {
		return false;
	}

	@Override
	public boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputHolder) {
		if (!patterns.contains(patternDetails) || getCraftingLockedReason() != LockCraftingMode.NONE) {
			return false;
		}
		var be = host.getBlockEntity();
		if (be == null || be.m_58904_() == null) {
			return false;
		}
		for (var side : host.getTargets()) {
			var machine = ICraftingMachine.of(be.m_58904_().m_7702_(be.m_58899_().m_121945_(side)), side.m_122424_());
			if (machine != null && machine.acceptsPlans()
					&& machine.pushPattern(patternDetails, inputHolder, side.m_122424_())) {
				return pushed(patternDetails);
			}
		}
		List<ItemStack> items = new ArrayList<>();
		for (var list : inputHolder) {
			for (var entry : list) {
				// Any input that is not an item makes the push fail in this stub, while AE2 can
				// also deliver fluids and other key types to adjacent targets.
				if (!(entry.getKey() instanceof AEItemKey itemKey)) {
					return false;
				}
				long left = entry.getLongValue();
				while (left > 0) {
					int count = (int) Math.min(left, itemKey.getItem().m_41459_());
					items.add(itemKey.toStack(count));
					left -= count;
				}
			}
		}
		for (var side : host.getTargets()) {
			var target = Inventories.containerAt(be.m_58904_(), be.m_58899_().m_121945_(side));
			if (target != null && !(isBlocking() && !target.m_7983_()) && fits(target, items)) {
				for (var stack : items) {
					Inventories.insert(target, stack, false);
				}
				target.m_6596_();
				return pushed(patternDetails);
			}
		}
		return false;
	}

	private boolean pushed(IPatternDetails patternDetails) {
		if (configManager.getSetting(Settings.LOCK_CRAFTING_MODE) == LockCraftingMode.LOCK_UNTIL_RESULT) {
			unlockStack = patternDetails.getPrimaryOutput();
		}
		return true;
	}

	private static boolean fits(Container target, List<ItemStack> items) {
		var copy = new SimpleContainer(target.m_6643_());
		for (int i = 0; i < target.m_6643_(); i++) {
			copy.m_6836_(i, target.m_8020_(i));
		}
		for (var stack : items) {
			if (!Inventories.insert(copy, stack, false).m_41619_()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public TickingRequest getTickingRequest(IGridNode node) {
		return new TickingRequest(TickRates.Interface.getMin(), TickRates.Interface.getMax(), false, true);
	}

	@Override
	public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
		var grid = mainNode.getGrid();
		if (grid == null || !mainNode.isActive()) {
			return TickRateModulation.SLOWER;
		}
		boolean changed = false;
		for (int i = 0; i < returnInv.size(); i++) {
			var stack = returnInv.getStack(i);
			if (stack == null) {
				continue;
			}
			if (unlockStack != null && unlockStack.what().equals(stack.what())) {
				unlockStack = null;
			}
			long inserted = grid.getStorageService().getInventory().insert(stack.what(), stack.amount(),
					Actionable.MODULATE, actionSource);
			changed |= returnInv.extract(i, stack.what(), inserted, Actionable.MODULATE) > 0;
		}
		return changed ? TickRateModulation.URGENT : TickRateModulation.SLOWER;
	}

	@Nullable
	@Override
	public IGridNode getActionableNode() {
		return mainNode.getNode();
	}

	@Override
	public void saveChanges() {
		host.saveChanges();
	}

	@Override
	public void onChangeInventory(InternalInventory inv, int slot) {
		updatePatterns();
	}

	public void writeToNBT(CompoundTag tag) {
		configManager.writeToNBT(tag);
		patternInventory.writeToNBT(tag, "patterns");
		returnInv.writeToChildTag(tag, "returnInv");
		tag.m_128405_("priority", priority);
	}

	public void readFromNBT(CompoundTag tag) {
		configManager.readFromNBT(tag);
		patternInventory.readFromNBT(tag, "patterns");
		returnInv.readFromChildTag(tag, "returnInv");
		priority = tag.m_128451_("priority");
		updatePatterns();
	}

	public void addDrops(List<ItemStack> drops) {
		for (var stack : patternInventory) {
			drops.add(stack);
		}
	}
}
