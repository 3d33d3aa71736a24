package dev.ralmelor.crazyae2.mixins.crafting;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes AE2 crafting-job bookkeeping internals not reachable via public API.
 */

@Mixin(targets = "appeng.crafting.execution.ExecutingCraftingJob$TaskProgress", remap = false)
public interface AccessorTaskProgress {

    /**
     * Remaining-progress counter of a task; the setter lets batched execution change it directly.
     */
    @Accessor("value")
    long crazyae$getValue();

    @Accessor("value")
    void crazyae$setValue(long value);
}
