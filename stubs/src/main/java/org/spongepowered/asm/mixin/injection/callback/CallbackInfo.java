// Stand-in for Mixin's CallbackInfo.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
	private final String name;
	private final boolean cancellable;

	public CallbackInfo(String name, boolean cancellable) {
		this.name = name;
		this.cancellable = cancellable;
	}

	/**
	 * Unlike Mixin's, records no cancelled state.
	 */
	public void cancel() {
		if (!cancellable) {
			throw new IllegalStateException("Callback " + name + " is not cancellable");
		}
	}
}
