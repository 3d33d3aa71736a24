// Stand-in for Mixin's CallbackInfoReturnable.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
	public CallbackInfoReturnable(String name, boolean cancellable) {
		super(name, cancellable);
	}

	/**
	 * Drops the value, unlike Mixin's.
	 */
	public void setReturnValue(R returnValue) {
		cancel();
	}
}
