/*
 * Makes AE2's crafting-CPU calculator reject any TileCraftingUnitsCombiner by returning false at
 * the head of isValidBlockEntity. The multiblock check therefore treats combiners as invalid,
 * while every other block entity gets the original test.
 */
package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.me.cluster.implementations.CraftingCPUCalculator;

import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;

import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CraftingCPUCalculator.class, remap = false)
public abstract class MixinCraftingCPUCalculator {

    @Inject(method = "isValidBlockEntity", at = @At("HEAD"), cancellable = true)
    private void crazyae$excludeCombiner(BlockEntity te, CallbackInfoReturnable<Boolean> cir) {
        if (te instanceof TileCraftingUnitsCombiner) {
            cir.setReturnValue(false);
        }
    }
}
