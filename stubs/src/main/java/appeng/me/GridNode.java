// Stand-in for AE2's GridNode.
package appeng.me;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.*;

import net.minecraft.server.level.ServerLevel;

public class GridNode implements IGridNode {
	private final ServerLevel level;
	private final Object owner;
	private final IGridNodeListener<Object> listener;
	private final EnumSet<GridFlags> flags;
	private final Map<Class<?>, Object> services;
	private double idlePowerUsage;
	@Nullable
	private Grid grid;
	private boolean lastActive;

	@SuppressWarnings("unchecked")
	GridNode(ServerLevel level, Object owner, IGridNodeListener<?> listener,
			EnumSet<GridFlags> flags, Map<Class<?>, Object> services, double idlePowerUsage) {
		this.level = level;
		this.owner = owner;
		this.listener = (IGridNodeListener<Object>) listener;
		this.flags = flags;
		this.services = services;
		this.idlePowerUsage = idlePowerUsage;
	}

	@Override
	public IGrid getGrid() {
		return grid;
	}

	void setGrid(@Nullable Grid grid) {
		this.grid = grid;
		if (grid != null) {
			listener.onGridChanged(owner, this);
		}
	}

	@Override
	public Object getOwner() {
		return owner;
	}

	@Override
	public ServerLevel getLevel() {
		return level;
	}

	@Override
	public boolean isPowered() {
		return grid != null && grid.getEnergyService().isNetworkPowered();
	}

	/**
	 * Active here means only powered; AE2 also requires the node to have the channel it needs
	 * before it counts as active.
	 */
	@Override
	public boolean isActive() {
		return isPowered();
	}

	@Override
	public boolean isOnline() {
		return isActive();
	}

	@Override
	public boolean hasFlag(GridFlags flag) {
		return flags.contains(flag);
	}

	@Override
	public double getIdlePowerUsage() {
		return idlePowerUsage;
	}

	void setIdlePowerUsage(double idlePowerUsage) {
		this.idlePowerUsage = idlePowerUsage;
	}

	@Nullable
	@Override
	public <T> T getService(Class<T> serviceClass) {
		return serviceClass.cast(services.get(serviceClass));
	}

	void updateState() {
		boolean active = isActive();
		if (active != lastActive) {
			lastActive = active;
			listener.onStateChanged(owner, this, IGridNodeListener.State.POWER);
		}
	}

	@Override
	public String toString() {
		return "GridNode[" + owner + "]";
	}
}
