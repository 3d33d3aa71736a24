/*
 * Mixin accessor that lets other code read three private fields of an AE2 ExecutingCraftingJob:
 * the per-pattern task map, the waitingFor inventory and the elapsed-time tracker.
 */
package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.api.crafting.IPatternDetails;
import appeng.crafting.execution.ElapsedTimeTracker;
import appeng.crafting.execution.ExecutingCraftingJob;
import appeng.crafting.inv.ListCraftingInventory;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes AE2 crafting-job bookkeeping internals not reachable via public API.
 */

@Mixin(value = ExecutingCraftingJob.class, remap = false)
public interface AccessorExecutingCraftingJob {

    @Accessor("tasks")
    Map<IPatternDetails, Object> crazyae$getTasks();

    @Accessor("waitingFor")
    ListCraftingInventory crazyae$getWaitingFor();

    @Accessor("timeTracker")
    ElapsedTimeTracker crazyae$getTimeTracker();
}
