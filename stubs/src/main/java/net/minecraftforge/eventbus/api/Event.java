// Stand-in for Forge's Event.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event {
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	public @interface HasResult {
	}

	public enum Result {
		DENY,
		DEFAULT,
		ALLOW
	}

	/**
	 * Never set in this stub, unlike Forge's cancelable events.
	 */
	private boolean canceled;
	private Result result = Result.DEFAULT;

	public Event() {
	}

	public boolean isCanceled() {
		return canceled;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result value) {
		result = value;
	}
}
