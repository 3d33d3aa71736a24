// Stand-in for AE2's ImportBusPart.
package appeng.parts.automation;

import appeng.api.config.Actionable;
import appeng.api.parts.IPartItem;
import appeng.api.stacks.AEItemKey;
import appeng.api.storage.MEStorage;
import appeng.core.settings.TickRates;

import net.minecraft.world.Container;

public abstract class ImportBusPart extends IOBusPart {
	public ImportBusPart(IPartItem<?> partItem) {
		super(TickRates.ImportBus, partItem);
	}

	@Override
	protected boolean doBusWork(Container target, MEStorage storage) {
		long budget = getOperationsPerTick();
		boolean moved = false;
		for (int slot = 0; slot < target.m_6643_() && budget > 0; slot++) {
			var stack = target.m_8020_(slot);
			var key = AEItemKey.of(stack);
			if (key == null || !isAccepted(key)) {
				continue;
			}
			long inserted = storage.insert(key, Math.min(budget, stack.m_41613_()), Actionable.MODULATE, source);
			if (inserted > 0) {
				target.m_7407_(slot, (int) inserted);
				budget -= inserted;
				moved = true;
			}
		}
		return moved;
	}

	private boolean isAccepted(AEItemKey key) {
		var config = getConfig();
		if (config.isEmpty()) {
			return true;
		}
		for (int i = 0; i < config.size(); i++) {
			if (key.equals(config.getKey(i))) {
				return true;
			}
		}
		return false;
	}
}
