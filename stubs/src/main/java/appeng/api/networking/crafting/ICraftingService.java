// Stand-in for AE2's ICraftingService.
package appeng.api.networking.crafting;

import java.util.Set;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.IGridService;

public interface ICraftingService extends IGridService {
	Set<ICraftingCPU> getCpus();

	Iterable<ICraftingProvider> getProviders(IPatternDetails key);
}
