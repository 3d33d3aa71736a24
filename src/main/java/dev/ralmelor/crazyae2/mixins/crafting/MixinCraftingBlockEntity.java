/*
 * Keeps AE2's crafting-CPU multiblock logic away from the crafting units combiner. When the block
 * entity becomes ready, or after a neighbour update, a combiner rebuilds its own cluster with
 * rebuildCluster(false) instead of running AE2's calculator. Every other crafting block entity
 * still calls the calculator as before. isConnected also reports no connection on any side whose
 * adjacent block is a BlockCraftingUnitsCombiner.
 */
package dev.ralmelor.crazyae2.mixins.crafting;

import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.me.cluster.implementations.CraftingCPUCalculator;

import dev.ralmelor.crazyae2.common.block.crafting.BlockCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.BlockGetter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CraftingBlockEntity.class, remap = false)
public abstract class MixinCraftingBlockEntity {

    @Redirect(
            method = "onReady",
            at = @At(value = "INVOKE", target = "Lappeng/me/cluster/implementations/CraftingCPUCalculator;calculateMultiblock(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;)V")
    )
    private void crazyae$onReady(CraftingCPUCalculator calc, ServerLevel level, BlockPos pos) {
        // The cast to Object is needed because the mixin class is unrelated to
        // TileCraftingUnitsCombiner at compile time. At runtime, this is the patched
        // CraftingBlockEntity.
        if (((Object) this) instanceof TileCraftingUnitsCombiner combiner) {
            combiner.rebuildCluster(false);
        } else {
            calc.calculateMultiblock(level, pos);
        }
    }

    @Redirect(
            method = "updateMultiBlock",
            at = @At(value = "INVOKE", target = "Lappeng/me/cluster/implementations/CraftingCPUCalculator;updateMultiblockAfterNeighborUpdate(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;Lnet/minecraft/core/BlockPos;)V")
    )
    private void crazyae$onNeighbor(CraftingCPUCalculator calc, ServerLevel level, BlockPos pos, BlockPos changed) {
        if (((Object) this) instanceof TileCraftingUnitsCombiner combiner) {
            combiner.rebuildCluster(false);
        } else {
            calc.updateMultiblockAfterNeighborUpdate(level, pos, changed);
        }
    }

    @Inject(method = "isConnected", at = @At("HEAD"), cancellable = true)
    private void crazyae$notConnectedToCombiner(BlockGetter level, BlockPos pos, Direction side, CallbackInfoReturnable<Boolean> cir) {
        // Looks at the block at pos.m_121945_(side). Setting the return value at the head cancels
        // AE2's own check for that side only; any other block falls through to the original body.
        if (level.m_8055_(pos.m_121945_(side)).m_60734_() instanceof BlockCraftingUnitsCombiner) {
            cir.setReturnValue(false);
        }
    }
}
