// Stand-in for AE2's ICraftingLink.
package appeng.api.networking.crafting;

public interface ICraftingLink {
	boolean isCanceled();

	boolean isDone();

	void cancel();

	boolean isStandalone();

	String getCraftingID();
}
