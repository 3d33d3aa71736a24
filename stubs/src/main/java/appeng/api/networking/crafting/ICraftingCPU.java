// Stand-in for AE2's ICraftingCPU.
package appeng.api.networking.crafting;

public interface ICraftingCPU {
	boolean isBusy();

	long getAvailableStorage();

	int getCoProcessors();
}
