// Stand-in for AE2's CraftingCpuLogic.
package appeng.crafting.execution;

import org.jetbrains.annotations.Nullable;

import appeng.api.config.*;
import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.stacks.*;
import appeng.crafting.inv.ListCraftingInventory;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.service.CraftingService;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class CraftingCpuLogic {
	final CraftingCPUCluster cluster;
	/**
	 * Nothing here assigns job, so no crafting runs, unlike AE2, which sets it when a job is
	 * submitted.
	 */
	@Nullable
	private ExecutingCraftingJob job;
	private final ListCraftingInventory inventory = new ListCraftingInventory();
	@Nullable
	private ICraftingLink lastLink;

	public CraftingCpuLogic(CraftingCPUCluster cluster) {
		this.cluster = cluster;
	}

	public void tickCraftingLogic(IEnergyService energyService, CraftingService craftingService) {
		Level level = cluster.getLevel();
		if (job != null && level != null) {
			executeCrafting(cluster.getCoProcessors() + 1, craftingService, energyService, level);
		}
	}

	public int executeCrafting(int maxPatterns, CraftingService craftingService, IEnergyService energyService,
			Level level) {
		var job = this.job;
		if (job == null) {
			return 0;
		}
		int pushed = 0;
		var it = job.tasks.entrySet().iterator();
		taskLoop: while (it.hasNext() && pushed < maxPatterns) {
			var task = it.next();
			if (task.getValue().value <= 0) {
				it.remove();
				continue;
			}
			IPatternDetails details = task.getKey();
			for (var provider : craftingService.getProviders(details)) {
				if (provider.isBusy()) {
					continue;
				}
				KeyCounter[] inputs = extractInputs(details, level);
				if (inputs == null) {
					continue taskLoop;
				}
				double power = CraftingCpuHelper.calculatePatternPower(inputs);
				if (energyService.extractAEPower(power, Actionable.SIMULATE, PowerMultiplier.CONFIG) < power - 0.01) {
					CraftingCpuHelper.reinjectPatternInputs(inventory, inputs);
					break taskLoop;
				}
				if (!provider.pushPattern(details, inputs)) {
					CraftingCpuHelper.reinjectPatternInputs(inventory, inputs);
					continue;
				}
				energyService.extractAEPower(power, Actionable.MODULATE, PowerMultiplier.CONFIG);
				pushed++;
				for (var out : details.getOutputs()) {
					job.waitingFor.insert(out.what(), out.amount(), Actionable.MODULATE);
				}
				cluster.markDirty();
				task.getValue().value--;
				if (task.getValue().value <= 0) {
					it.remove();
					continue taskLoop;
				}
				if (pushed >= maxPatterns) {
					break taskLoop;
				}
			}
		}
		return pushed;
	}

	@Nullable
	private KeyCounter[] extractInputs(IPatternDetails details, Level level) {
		var inputs = details.getInputs();
		var holder = new KeyCounter[inputs.length];
		for (int i = 0; i < inputs.length; i++) {
			holder[i] = new KeyCounter();
		}
		for (int i = 0; i < inputs.length; i++) {
			long remaining = inputs[i].getMultiplier();
			for (var template : CraftingCpuHelper.getValidItemTemplates(inventory, inputs[i], level)) {
				long taken = CraftingCpuHelper.extractTemplates(inventory, template, remaining);
				holder[i].add(template.key(), taken * template.amount());
				remaining -= taken;
				if (remaining == 0) {
					break;
				}
			}
			if (remaining > 0) {
				CraftingCpuHelper.reinjectPatternInputs(inventory, holder);
				return null;
			}
		}
		return holder;
	}

	/**
	 * Saves only the inventory, unlike AE2, which also saves the running job and other CPU state.
	 */
	public void writeToNBT(CompoundTag data) {
		var items = new CompoundTag();
		int i = 0;
		for (var entry : inventory.list) {
			if (entry.getLongValue() > 0) {
				items.m_128365_("#" + i++, GenericStack.writeTag(
						new GenericStack(entry.getKey(), entry.getLongValue())));
			}
		}
		data.m_128365_("inventory", items);
	}

	public void readFromNBT(CompoundTag data) {
		inventory.list.clear();
		var items = data.m_128469_("inventory");
		for (String key : items.m_128431_()) {
			var stack = GenericStack.readTag(items.m_128469_(key));
			if (stack != null) {
				inventory.insert(stack.what(), stack.amount(), Actionable.MODULATE);
			}
		}
	}

	public boolean hasJob() {
		return job != null;
	}

	/**
	 * Always null here, unlike AE2, which records the link of the last submitted job.
	 */
	@Nullable
	public ICraftingLink getLastLink() {
		return lastLink;
	}
}
