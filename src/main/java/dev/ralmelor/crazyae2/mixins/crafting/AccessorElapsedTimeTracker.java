package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.api.stacks.AEKeyType;
import appeng.crafting.execution.ElapsedTimeTracker;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes AE2 crafting-job bookkeeping internals not reachable via public API.
 */

@Mixin(value = ElapsedTimeTracker.class, remap = false)
public interface AccessorElapsedTimeTracker {

    /**
     * Lets outside code add to the tracker's max item count for a given key type.
     */
    @Invoker("addMaxItems")
    void crazyae$addMaxItems(long amount, AEKeyType what);
}
