// Stand-in for AE2's CraftingLink.
package appeng.crafting;

import appeng.api.networking.crafting.ICraftingLink;

public class CraftingLink implements ICraftingLink {
	private final String craftingID;
	private final boolean standalone;
	private boolean canceled;
	private boolean done;

	public CraftingLink(String craftingID, boolean standalone) {
		this.craftingID = craftingID;
		this.standalone = standalone;
	}

	@Override
	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * Nothing here sets done, unlike AE2, where finishing a job marks it.
	 */
	@Override
	public boolean isDone() {
		return done;
	}

	@Override
	public void cancel() {
		canceled = true;
	}

	@Override
	public boolean isStandalone() {
		return standalone;
	}

	@Override
	public String getCraftingID() {
		return craftingID;
	}
}
