// Stand-in for AE2's CraftingService.
package appeng.me.service;

import java.util.*;

import appeng.api.crafting.IPatternDetails;
import appeng.api.networking.*;
import appeng.api.networking.crafting.*;
import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.crafting.CraftingLink;
import appeng.me.cluster.implementations.CraftingCPUCluster;

public class CraftingService implements ICraftingService, IGridServiceProvider {
	private final IGrid grid;
	private final Set<CraftingCPUCluster> craftingCPUClusters = new LinkedHashSet<>();
	private final Map<String, CraftingLink> links = new LinkedHashMap<>();

	public CraftingService(IGrid grid) {
		this.grid = grid;
	}

	@Override
	public void addNode(IGridNode gridNode) {
		if (gridNode.getOwner() instanceof CraftingBlockEntity) {
			updateCPUClusters();
		}
	}

	@Override
	public void removeNode(IGridNode gridNode) {
		if (gridNode.getOwner() instanceof CraftingBlockEntity) {
			updateCPUClusters();
		}
	}

	public void updateCPUClusters() {
		craftingCPUClusters.clear();
		for (CraftingBlockEntity blockEntity : grid.getMachines(CraftingBlockEntity.class)) {
			CraftingCPUCluster cluster = blockEntity.getCluster();
			if (cluster != null && !cluster.isDestroyed()) {
				craftingCPUClusters.add(cluster);
				if (cluster.craftingLogic.getLastLink() instanceof CraftingLink link) {
					addLink(link);
				}
			}
		}
	}

	public void addLink(CraftingLink link) {
		links.put(link.getCraftingID(), link);
	}

	@Override
	public Set<ICraftingCPU> getCpus() {
		return new LinkedHashSet<>(craftingCPUClusters);
	}

	@Override
	public Iterable<ICraftingProvider> getProviders(IPatternDetails key) {
		List<ICraftingProvider> result = new ArrayList<>();
		for (IGridNode node : grid.getNodes()) {
			ICraftingProvider provider = node.getService(ICraftingProvider.class);
			if (provider != null && provider.getAvailablePatterns().contains(key)) {
				result.add(provider);
			}
		}
		result.sort(Comparator.comparingInt(ICraftingProvider::getPatternPriority).reversed());
		return result;
	}

	@Override
	public void onServerEndTick() {
		for (CraftingCPUCluster cluster : List.copyOf(craftingCPUClusters)) {
			cluster.craftingLogic.tickCraftingLogic(grid.getEnergyService(), this);
		}
	}
}
