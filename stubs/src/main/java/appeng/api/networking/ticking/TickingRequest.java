// Stand-in for AE2's TickingRequest.
package appeng.api.networking.ticking;

public final class TickingRequest {
	private final int minTickRate;
	private final int maxTickRate;
	private final boolean isSleeping;
	private final boolean canBeAlerted;

	public TickingRequest(int minTickRate, int maxTickRate, boolean isSleeping, boolean canBeAlerted) {
		if (minTickRate < 1 || maxTickRate < minTickRate) {
			throw new IllegalArgumentException("Bad tick rates " + minTickRate + ".." + maxTickRate);
		}
		this.minTickRate = minTickRate;
		this.maxTickRate = maxTickRate;
		this.isSleeping = isSleeping;
		this.canBeAlerted = canBeAlerted;
	}

	public int minTickRate() {
		return minTickRate;
	}

	public int maxTickRate() {
		return maxTickRate;
	}

	public boolean isSleeping() {
		return isSleeping;
	}

	public boolean canBeAlerted() {
		return canBeAlerted;
	}
}
