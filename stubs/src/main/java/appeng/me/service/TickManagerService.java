// Stand-in for AE2's TickManagerService.
package appeng.me.service;

import java.util.*;

import appeng.api.networking.*;
import appeng.api.networking.ticking.*;

public class TickManagerService implements ITickManager, IGridServiceProvider {
	private final Map<IGridNode, TickTracker> trackers = new LinkedHashMap<>();
	private long currentTick;

	private static final class TickTracker {
		final IGridNode node;
		final IGridTickable tickable;
		final TickingRequest request;
		int currentRate;
		long lastTick;
		long nextTick;
		boolean sleeping;

		TickTracker(IGridNode node, IGridTickable tickable, TickingRequest request, long now) {
			this.node = node;
			this.tickable = tickable;
			this.request = request;
			currentRate = request.minTickRate();
			lastTick = now;
			nextTick = now + currentRate;
			sleeping = request.isSleeping();
		}

		void setCurrentRate(int rate) {
			currentRate = Math.max(request.minTickRate(), Math.min(request.maxTickRate(), rate));
		}
	}

	@Override
	public void addNode(IGridNode gridNode) {
		IGridTickable tickable = gridNode.getService(IGridTickable.class);
		if (tickable != null) {
			TickingRequest request = tickable.getTickingRequest(gridNode);
			trackers.put(gridNode, new TickTracker(gridNode, tickable, request, currentTick));
		}
	}

	@Override
	public void removeNode(IGridNode gridNode) {
		trackers.remove(gridNode);
	}

	@Override
	public void onServerEndTick() {
		currentTick++;
		for (TickTracker tt : new ArrayList<>(trackers.values())) {
			if (tt.sleeping || currentTick < tt.nextTick || trackers.get(tt.node) != tt) {
				continue;
			}
			int diff = (int) Math.min(Integer.MAX_VALUE, currentTick - tt.lastTick);
			tt.lastTick = currentTick;
			TickRateModulation mod = tt.tickable.tickingRequest(tt.node, diff);
			switch (mod) {
				case IDLE -> tt.setCurrentRate(tt.request.maxTickRate());
				case SLOWER -> tt.setCurrentRate(tt.currentRate + 1);
				case FASTER -> tt.setCurrentRate(tt.currentRate - 2);
				case URGENT -> tt.setCurrentRate(0);
				case SLEEP -> tt.sleeping = true;
				case SAME -> {
				}
			}
			if (!tt.sleeping && tt.nextTick <= currentTick) {
				tt.nextTick = currentTick + tt.currentRate;
			}
		}
	}

	@Override
	public boolean alertDevice(IGridNode node) {
		TickTracker tt = trackers.get(node);
		if (tt == null || !tt.request.canBeAlerted()) {
			return false;
		}
		tt.sleeping = false;
		tt.setCurrentRate(tt.request.minTickRate());
		tt.nextTick = currentTick + 1;
		return true;
	}

	@Override
	public boolean sleepDevice(IGridNode node) {
		TickTracker tt = trackers.get(node);
		if (tt != null) {
			tt.sleeping = true;
		}
		return tt != null;
	}

	@Override
	public boolean wakeDevice(IGridNode node) {
		TickTracker tt = trackers.get(node);
		if (tt != null && tt.sleeping) {
			tt.sleeping = false;
			tt.nextTick = currentTick + tt.currentRate;
		}
		return tt != null;
	}
}
