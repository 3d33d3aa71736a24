/*
 * Entry point of the mod, built once by the loader. The constructor fills the item, part, block,
 * tile entity and container definitions, attaches the registries to the mod event bus, registers
 * the common, machines and client configs, and wires listeners for common setup, creative tab
 * registration and item pickup. The client-only block adds screens, models and tooltips, and
 * makeId builds every id under this mod's namespace.
 */
package dev.ralmelor.crazyae2.core;

import appeng.api.storage.StorageCells;

import dev.ralmelor.crazyae2.client.tooltip.CrazyTooltipHandler;
import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.definitions.CrazyParts;
import dev.ralmelor.crazyae2.common.item.cell.CrazyCellHandler;
import dev.ralmelor.crazyae2.common.item.cell.CrazyPortableCellItem;
import dev.ralmelor.crazyae2.common.network.CrazyNetworkHandler;
import dev.ralmelor.crazyae2.core.config.CrazyAEClientConfig;
import dev.ralmelor.crazyae2.core.config.CrazyAEConfig;
import dev.ralmelor.crazyae2.core.config.CrazyAEMachinesConfig;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;
import dev.ralmelor.crazyae2.core.registries.client.ModelsFactory;
import dev.ralmelor.crazyae2.core.registries.client.RegisterFactoryClient;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;
import dev.ralmelor.crazyae2.core.registries.server.CrazyTileEntities;
import dev.ralmelor.crazyae2.core.registries.server.RegisterFactoryServer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.RegisterEvent;

@Mod(CrazyAE.MOD_ID)
public class CrazyAE {
    public static final String MOD_ID = "crazyae";

    public CrazyAE() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // CrazyItems first: CrazyStorageTier reads its components. CrazyParts registers its part
        // models, which AE2 only takes while the mod is being constructed.
        CrazyItems.init();
        CrazyParts.init();
        CrazyBlocks.init();
        CrazyTileEntities.init();
        CrazyContainers.init();
        // Comes after all the init calls above, so whatever they set up is in place before the
        // registries are attached to modBus.
        CrazyRegistries.register(modBus);

        ModLoadingContext context = ModLoadingContext.get();
        CrazyAEConfig.register(context);
        CrazyAEMachinesConfig.register(context);
        // The client config uses Forge's default file name, while the common config gets
        // CONFIG_FILENAME.
        context.registerConfig(ModConfig.Type.CLIENT, CrazyAEClientConfig.CLIENT_SPEC);

        RegisterFactoryServer.INSTANCE.onInit();
        modBus.addListener(RegisterFactoryServer::onCommonSetup);
        // enqueueWork defers the network channel and cell handler registration to the main thread,
        // after the parallel part of common setup.
        modBus.addListener((FMLCommonSetupEvent event) -> event.enqueueWork(() -> {
            CrazyNetworkHandler.init();
            StorageCells.addCellHandler(CrazyCellHandler.INSTANCE);
        }));
        modBus.addListener((RegisterEvent event) -> {
            // RegisterEvent fires once per registry, so this check limits registerTab to the
            // single key compared here.
            if (event.getRegistryKey().equals(Registries.f_279569_)) {
                RegisterFactoryServer.INSTANCE.registerTab(BuiltInRegistries.f_279662_);
            }
        });
        // Pickup is a game event, so it goes on MinecraftForge.EVENT_BUS rather than on modBus.
        MinecraftForge.EVENT_BUS.addListener(CrazyPortableCellItem::onItemPickup);

        // Only a client reaches these calls, so a dedicated server never touches the screen, model
        // and tooltip code.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            RegisterFactoryClient.INSTANCE.init();
            modBus.addListener(RegisterFactoryClient::onClientSetup);
            modBus.addListener(ModelsFactory::onClientSetup);
            ModelsFactory.registerBuiltInModels();
            MinecraftForge.EVENT_BUS.register(new CrazyTooltipHandler());
        }
    }

    /**
     * For example, makeId("quantum_cpu") gives the id crazyae:quantum_cpu.
     */
    public static ResourceLocation makeId(String path) {
        return new ResourceLocation(MOD_ID, path);
    }
}
