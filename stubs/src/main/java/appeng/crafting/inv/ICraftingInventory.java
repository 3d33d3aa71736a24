// Stand-in for AE2's ICraftingInventory.
package appeng.crafting.inv;

import java.util.Collection;

import appeng.api.config.Actionable;
import appeng.api.stacks.AEKey;

public interface ICraftingInventory {
	void insert(AEKey what, long amount, Actionable mode);

	long extract(AEKey what, long amount, Actionable mode);

	Collection<AEKey> findFuzzyTemplates(AEKey input);
}
