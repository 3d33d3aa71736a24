/*
 * Lifts the accelerator-thread limit of AE2 crafting CPU clusters. In addBlockEntity, the constant
 * 16 is replaced with Integer.MAX_VALUE. Each unit's thread count is then clamped to the room left
 * between the current accelerator total and CRAZYAE_MAX_THREADS (2^30).
 */
package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.me.cluster.implementations.CraftingCPUCluster;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(value = CraftingCPUCluster.class, remap = false)
public abstract class MixinCraftingCPUCluster {

    @Unique
    private static final int CRAZYAE_MAX_THREADS = 1 << 30;

    @Shadow
    private int accelerator;

    @ModifyConstant(method = "addBlockEntity", constant = @Constant(intValue = 16))
    private int crazyae$unlimitedAcceleratorThreads(int original) {
        return Integer.MAX_VALUE;
    }

    @Redirect(
            method = "addBlockEntity",
            at = @At(value = "INVOKE", target = "Lappeng/blockentity/crafting/CraftingBlockEntity;getAcceleratorThreads()I")
    )
    private int crazyae$saturatingThreads(CraftingBlockEntity te) {
        // Negative counts become 0, and long arithmetic keeps the subtraction free of int
        // overflow. For example, with accelerator at 2^30 − 10 and raw at 50, headroom is 10 and
        // 10 is returned. If accelerator already exceeds the cap, headroom is negative and 0 is
        // returned.
        final long raw = Math.max(0, te.getAcceleratorThreads());

        final long headroom = CRAZYAE_MAX_THREADS - Math.max(0, this.accelerator);
        return (int) Math.max(0L, Math.min(raw, headroom));
    }
}
