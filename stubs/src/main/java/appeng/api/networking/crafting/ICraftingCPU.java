// Stand-in for AE2's ICraftingCPU: a crafting CPU's size and state.
package appeng.api.networking.crafting;

public interface ICraftingCPU {
    boolean isBusy();

    long getAvailableStorage();

    int getCoProcessors();
}
