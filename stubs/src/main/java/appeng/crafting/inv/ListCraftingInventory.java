// Stand-in for AE2's ListCraftingInventory.
package appeng.crafting.inv;

import java.util.*;

import appeng.api.config.*;
import appeng.api.stacks.*;

public class ListCraftingInventory implements ICraftingInventory {
	public final KeyCounter list = new KeyCounter();

	@Override
	public void insert(AEKey what, long amount, Actionable mode) {
		if (amount > 0 && mode == Actionable.MODULATE) {
			list.add(what, amount);
		}
	}

	@Override
	public long extract(AEKey what, long amount, Actionable mode) {
		long extracted = Math.min(amount, list.get(what));
		if (extracted > 0 && mode == Actionable.MODULATE) {
			list.remove(what, extracted);
			list.removeZeros();
		}
		return extracted;
	}

	@Override
	public Collection<AEKey> findFuzzyTemplates(AEKey input) {
		List<AEKey> keys = new ArrayList<>();
		for (var entry : list.findFuzzy(input, FuzzyMode.IGNORE_ALL)) {
			keys.add(entry.getKey());
		}
		return keys;
	}
}
