// Stand-in for AE2's ICraftingLink: ties a requester to a running crafting job.
package appeng.api.networking.crafting;

public interface ICraftingLink {
    boolean isCanceled();

    boolean isDone();

    void cancel();

    boolean isStandalone();

    String getCraftingID();
}
