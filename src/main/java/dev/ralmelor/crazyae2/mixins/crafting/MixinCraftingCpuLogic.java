/*
 * Gives QuantumBatchExecutor the first chance at each executeCrafting call on a crafting CPU. At
 * the head of the method, the executor receives the cluster, the current job, the CPU inventory
 * and the call's arguments. A positive result becomes the method's return value and cancels AE2's
 * own execution. A result of zero or less lets the original method run unchanged.
 */
package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.api.networking.energy.IEnergyService;
import appeng.crafting.execution.CraftingCpuLogic;
import appeng.crafting.execution.ExecutingCraftingJob;
import appeng.crafting.inv.ListCraftingInventory;
import appeng.me.cluster.implementations.CraftingCPUCluster;
import appeng.me.service.CraftingService;

import dev.ralmelor.crazyae2.common.crafting.QuantumBatchExecutor;

import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CraftingCpuLogic.class, remap = false)
public abstract class MixinCraftingCpuLogic {

    @Shadow
    @Final
    CraftingCPUCluster cluster;

    @Shadow
    private ExecutingCraftingJob job;

    @Shadow
    @Final
    private ListCraftingInventory inventory;

    @Inject(method = "executeCrafting", at = @At("HEAD"), cancellable = true)
    private void crazyae$batchExecute(int maxPatterns, CraftingService craftingService, IEnergyService energyService, Level level, CallbackInfoReturnable<Integer> cir) {
        // With no job or no pattern budget there is nothing to batch, so AE2's original logic
        // handles the call.
        if (this.job == null || maxPatterns <= 0) {
            return;
        }

        int batched = QuantumBatchExecutor.execute(cluster, this.job, this.inventory, maxPatterns, craftingService, energyService, level);
        if (batched > 0) {
            cir.setReturnValue(batched);
        }
    }
}
