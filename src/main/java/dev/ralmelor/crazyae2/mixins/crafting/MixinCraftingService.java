/*
 * Adds combiner clusters to the grid's crafting CPU set after AE2 rebuilds that set. Once
 * updateCPUClusters finishes, the grid's machine classes are scanned for TileCraftingUnitsCombiner
 * types. Each such machine's cluster is added to craftingCPUClusters, and the cluster's last
 * crafting link, if it has one, is passed to addLink. Because this runs at the tail, it only adds
 * to AE2's result and does not replace it.
 */
package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.api.networking.IGrid;
import appeng.api.networking.crafting.ICraftingLink;
import appeng.crafting.CraftingLink;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.service.CraftingService;

import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;

import java.util.Set;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = CraftingService.class, remap = false)
public abstract class MixinCraftingService {

    @Shadow
    @Final
    private IGrid grid;

    @Shadow
    @Final
    private Set<CraftingCPUCluster> craftingCPUClusters;

    @Shadow
    public abstract void addLink(CraftingLink link);

    @Inject(method = "updateCPUClusters", at = @At("TAIL"), remap = false)
    private void crazyae$updateCPUCombiners(CallbackInfo ci) {
        for (var machineClass : this.grid.getMachineClasses()) {
            // Filtering by class first skips machines of unrelated types. isAssignableFrom also
            // admits subclasses of the combiner tile.
            if (!(TileCraftingUnitsCombiner.class.isAssignableFrom(machineClass))) {
                continue;
            }

            for (var machine : this.grid.getMachines(machineClass)) {
                if (!(machine instanceof TileCraftingUnitsCombiner blockEntity)) {
                    continue;
                }

                var cluster = blockEntity.getCluster();
                if (cluster == null) {
                    continue;
                }
                // A cluster with no storage or no co-processors is left out of the CPU set.
                if (cluster.getAvailableStorage() <= 0 || cluster.getCoProcessors() <= 0) {
                    continue;
                }

                this.craftingCPUClusters.add(cluster);

                ICraftingLink maybeLink = cluster.craftingLogic.getLastLink();
                if (maybeLink != null) {
                    this.addLink((CraftingLink) maybeLink);
                }
            }
        }
    }
}
