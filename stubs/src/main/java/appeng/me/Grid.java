// Stand-in for AE2's Grid.
package appeng.me;

import java.util.*;
import java.util.function.Consumer;

import appeng.api.networking.*;
import appeng.api.networking.crafting.ICraftingService;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.events.*;
import appeng.api.networking.storage.IStorageService;
import appeng.api.networking.ticking.ITickManager;
import appeng.me.service.*;

import net.minecraft.server.level.ServerLevel;

/**
 * There is one grid per server level in this stub, and every node created on that level joins it,
 * whereas AE2 builds separate grids from nodes that are connected to each other.
 */
public class Grid implements IGrid {
	private static final Map<ServerLevel, Grid> GRIDS = Collections.synchronizedMap(new IdentityHashMap<>());

	private final ServerLevel level;
	private final Set<GridNode> nodes = new LinkedHashSet<>();
	private final Map<Class<?>, IGridService> services = new LinkedHashMap<>();
	private final List<IGridServiceProvider> providers = new ArrayList<>();
	private final EnergyService energyService;
	private final CraftingService craftingService;
	private final Consumer<ServerLevel> tickListener;

	private Grid(ServerLevel level) {
		this.level = level;
		energyService = register(IEnergyService.class, new EnergyService(this));
		register(ITickManager.class, new TickManagerService());
		register(IStorageService.class, new StorageService(this));
		craftingService = register(ICraftingService.class, new CraftingService(this));
		tickListener = l -> {
			if (l == this.level) {
				tick();
			}
		};
		ServerLevel.TICK_LISTENERS.add(tickListener);
	}

	private <I extends IGridService, S extends I> S register(Class<I> api, S service) {
		services.put(api, service);
		services.put(service.getClass(), service);
		providers.add((IGridServiceProvider) service);
		return service;
	}

	public static Grid forLevel(ServerLevel level) {
		return GRIDS.computeIfAbsent(level, Grid::new);
	}

	void addNode(GridNode node) {
		if (nodes.add(node)) {
			node.setGrid(this);
			for (IGridServiceProvider provider : providers) {
				provider.addNode(node);
			}
			energyService.updatePowerState();
		}
	}

	void removeNode(GridNode node) {
		if (nodes.remove(node)) {
			for (IGridServiceProvider provider : providers) {
				provider.removeNode(node);
			}
			node.setGrid(null);
			if (nodes.isEmpty()) {
				ServerLevel.TICK_LISTENERS.remove(tickListener);
				GRIDS.remove(level);
			} else {
				energyService.updatePowerState();
			}
		}
	}

	public void tick() {
		for (IGridServiceProvider provider : List.copyOf(providers)) {
			provider.onServerStartTick();
		}
		for (IGridServiceProvider provider : List.copyOf(providers)) {
			provider.onServerEndTick();
		}
	}

	public void notifyPowerChange() {
		for (GridNode node : List.copyOf(nodes)) {
			node.updateState();
		}
	}

	@Override
	public <T extends IGridService> T getService(Class<T> serviceClass) {
		return serviceClass.cast(services.get(serviceClass));
	}

	@Override
	public <T extends GridEvent> T postEvent(T event) {
		if (event instanceof GridCraftingCpuChange) {
			craftingService.updateCPUClusters();
		} else if (event instanceof GridPowerStorageStateChanged) {
			energyService.updatePowerState();
		}
		return event;
	}

	@Override
	public Iterable<IGridNode> getNodes() {
		return List.copyOf(nodes);
	}

	@Override
	public Set<Class<?>> getMachineClasses() {
		Set<Class<?>> result = new LinkedHashSet<>();
		for (GridNode node : nodes) {
			result.add(node.getOwner().getClass());
		}
		return result;
	}

	@Override
	public <T> Set<T> getMachines(Class<T> machineClass) {
		Set<T> result = new LinkedHashSet<>();
		for (GridNode node : nodes) {
			if (node.getOwner().getClass() == machineClass) {
				result.add(machineClass.cast(node.getOwner()));
			}
		}
		return result;
	}

	@Override
	public String toString() {
		return "Grid[" + nodes.size() + " nodes]";
	}
}
