/*
 * Hooks AE2's built-in model lookup so that, once getBuiltInModel has returned, any id whose
 * m_135827_ value is "crazyae" gets the model stored for it in builtInModels. All other ids keep
 * the original result.
 */
package dev.ralmelor.crazyae2.mixins.models;

import appeng.hooks.BuiltInModelHooks;

import java.util.Map;

import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = BuiltInModelHooks.class, remap = false)
public class MixinBuiltInModelsHooks {

    /**
     * Shadow of the target class's own static map, so the injector reads the same registry that
     * getBuiltInModel uses.
     */
    @Final
    @SuppressWarnings({"unused", "ShadowTarget"})
    @Shadow
    private static Map<ResourceLocation, UnbakedModel> builtInModels;

    @Inject(method = "getBuiltInModel", at = @At("RETURN"), remap = false, cancellable = true)
    private static void crazyae$forceReturnMyModels(ResourceLocation variantId, CallbackInfoReturnable<UnbakedModel> cir) {
        // Running at RETURN means this overrides the lookup's result. An id absent from the map
        // yields null from Map.get, and that null replaces whatever was returned.
        if ("crazyae".equals(variantId.m_135827_())) {
            cir.setReturnValue(builtInModels.get(variantId));
        }
    }
}
