// Stand-in for AE2's ExportBusPart.
package appeng.parts.automation;

import appeng.api.config.*;
import appeng.api.parts.IPartItem;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.MEStorage;
import appeng.core.settings.TickRates;
import appeng.helpers.Inventories;

import net.minecraft.world.Container;

public abstract class ExportBusPart extends IOBusPart {
	public ExportBusPart(IPartItem<?> partItem) {
		super(TickRates.ExportBus, partItem);
		getConfigManager().registerSetting(Settings.CRAFT_ONLY, YesNo.NO);
		getConfigManager().registerSetting(Settings.SCHEDULING_MODE, SchedulingMode.DEFAULT);
	}

	@Override
	protected boolean doBusWork(Container target, MEStorage storage) {
		var config = getConfig();
		long budget = getOperationsPerTick();
		boolean moved = false;
		for (int i = 0; i < config.size() && budget > 0; i++) {
			if (config.getKey(i) instanceof AEItemKey key) {
				int wanted = (int) Math.min(budget, Integer.MAX_VALUE);
				int fits = wanted - Inventories.insert(target, key.toStack(wanted), true).m_41613_();
				long extracted = storage.extract(key, fits, Actionable.MODULATE, source);
				if (extracted > 0) {
					Inventories.insert(target, key.toStack((int) extracted), false);
					budget -= extracted;
					moved = true;
				}
			}
		}
		return moved;
	}
}
