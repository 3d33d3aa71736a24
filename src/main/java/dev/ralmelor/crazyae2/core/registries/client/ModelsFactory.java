/*
 * Sets up client rendering for the mod's blocks. registerBuiltInModels adds the improved drive
 * model, plus one formed crafting-cube model per crafting unit type, through AE2's built-in model
 * hooks. onClientSetup queues work that assigns render layers to the crafting units and the
 * improved MAC, and binds a renderer to the improved crank block entity.
 */
package dev.ralmelor.crazyae2.core.registries.client;

import appeng.block.crafting.CraftingUnitBlock;
import appeng.client.render.crafting.CraftingCubeModel;
import appeng.client.render.tesr.CrankRenderer;
import appeng.hooks.BuiltInModelHooks;

import dev.ralmelor.crazyae2.client.render.CrazyCraftingBlocksModelProvider;
import dev.ralmelor.crazyae2.client.render.ImprovedDriveModel;
import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyTileEntities;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public final class ModelsFactory {
    private ModelsFactory() {
    }

    public static void registerBuiltInModels() {
        BuiltInModelHooks.addBuiltInModel(ImprovedDriveModel.ID, new ImprovedDriveModel());

        // COMBINER is skipped here and in onClientSetup. Every other type gets a CraftingCubeModel
        // backed by a CrazyCraftingBlocksModelProvider for that type, under the id
        // "block/crafting/" + name + "_formed"; a type named x maps to block/crafting/x_formed.
        for (CrazyAECraftingUnitType type : CrazyAECraftingUnitType.values()) {
            if (type != CrazyAECraftingUnitType.COMBINER) {
                BuiltInModelHooks.addBuiltInModel(CrazyAE.makeId("block/crafting/" + type.getName() + "_formed"),
                        new CraftingCubeModel(new CrazyCraftingBlocksModelProvider(type)));
            }
        }
    }

    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers this body until after the parallel setup phase, which keeps these
        // registry writes off the loading worker threads.
        event.enqueueWork(() -> {
            for (var entry : CrazyBlocks.craftingUnits().entrySet()) {
                if (entry.getKey() != CrazyAECraftingUnitType.COMBINER) {
                    CraftingUnitBlock block = entry.getValue().get();
                    // Crafting units and the improved MAC below all get the render type returned
                    // by RenderType.m_110463_.
                    ItemBlockRenderTypes.setRenderLayer(block, RenderType.m_110463_());
                }
            }
            ItemBlockRenderTypes.setRenderLayer(CrazyBlocks.IMPROVED_MAC.get(), RenderType.m_110463_());
            // Pairs the IMPROVED_CRANK block entity type with a CrankRenderer constructor
            // reference through m_173590_.
            BlockEntityRenderers.m_173590_(CrazyTileEntities.IMPROVED_CRANK.get(), CrankRenderer::new);
        });
    }
}
