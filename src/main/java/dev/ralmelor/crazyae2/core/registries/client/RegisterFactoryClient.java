/*
 * Binds each of this mod's menu types to a screen factory on the client during Forge's client
 * setup. onClientSetup queues one block of work. When that block runs, it fetches each menu type
 * from CrazyContainers and passes it to MenuScreens.m_96206_ together with a lambda. Each lambda
 * takes the menu, the player inventory and the title, loads a JSON style document from a path
 * under /screens/, and builds the matching Gui class from those four values. A Throwable from
 * construction is rethrown as a RuntimeException that keeps the original as its cause.
 */
package dev.ralmelor.crazyae2.core.registries.client;

import appeng.client.gui.style.StyleManager;

import dev.ralmelor.crazyae2.client.gui.implementations.GuiColorizer;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiCrazyPriority;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiIOBus;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiImprovedCondenser;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiImprovedCrystalCharger;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiImprovedDrive;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiImprovedIOPort;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiImprovedMAC;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiPatternsInterface;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiPerfectInterface;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiQuantumCPU;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiQuantumCPUCraftingBlocks;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiTrashcan;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class RegisterFactoryClient {
    public static final RegisterFactoryClient INSTANCE = new RegisterFactoryClient();

    public void init() {
    }

    /**
     * The event is used only for enqueueWork; nothing is registered until the queued task actually
     * executes, so calling this method has no immediate effect on MenuScreens.
     */
    public static void onClientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the block so it runs on the main thread after the parallel setup
        // phase rather than on a mod-loading worker thread. All fifteen registrations share this
        // one task and run in the order written, so if any CrazyContainers get() throws, every
        // registration after it in the block is skipped.
        event.enqueueWork(() -> {
            // The get() is evaluated when the queued task runs, not when this class loads, so the
            // menu type must already be registered by then. The lambda itself runs each time a
            // screen for this menu is created, so loadStyleDoc is called again on every
            // invocation.
            MenuScreens.m_96206_(CrazyContainers.IMPROVED_MAC.get(), (menu, playerInv, title) -> {
                // Loaded before the try, so an exception from loadStyleDoc propagates unwrapped;
                // only a constructor failure gets the RuntimeException wrapper. The next three
                // registrations follow the same layout.
                var style = StyleManager.loadStyleDoc("/screens/improved_mac.json");

                try {
                    return new GuiImprovedMAC(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            // Same shape as the entry above; only the style path and the Gui class vary from one
            // registration to the next.
            MenuScreens.m_96206_(CrazyContainers.IMPROVED_DRIVE.get(), (menu, playerInv, title) -> {
                var style = StyleManager.loadStyleDoc("/screens/improved_drive.json");

                try {
                    return new GuiImprovedDrive(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.IMPROVED_IO_PORT.get(), (menu, playerInv, title) -> {
                var style = StyleManager.loadStyleDoc("/screens/improved_io_port.json");

                try {
                    return new GuiImprovedIOPort(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.IMPROVED_CRYSTAL_CHARGER.get(), (menu, playerInv, title) -> {
                var style = StyleManager.loadStyleDoc("/screens/improved_crystal_charger.json");

                try {
                    return new GuiImprovedCrystalCharger(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            // From here on the style load sits inside the try, so a missing or malformed style
            // document is wrapped in the same RuntimeException as a constructor failure.
            MenuScreens.m_96206_(CrazyContainers.COLORIZER.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/colorizer.json");
                    return new GuiColorizer(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.PERFECT_INTERFACE.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_perfect_interface.json");
                    return new GuiPerfectInterface(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.PATTERNS_INTERFACE.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_patterns_interface.json");
                    return new GuiPatternsInterface(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.TRASHCAN.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_trashcan.json");
                    return new GuiTrashcan(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            // Style paths are passed verbatim and their naming differs across entries, some with
            // the crazyae_ prefix and some without, so a new entry must copy the exact resource
            // file name rather than follow a pattern.
            MenuScreens.m_96206_(CrazyContainers.IMPROVED_CONDENSER.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_improved_condenser.json");
                    return new GuiImprovedCondenser(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.CRAFTING_UNITS_COMBINER.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_crafting_units_combiner.json");
                    return new GuiCraftingUnitsCombiner(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.QUANTUM_CPU.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_quantum_cpu.json");
                    return new GuiQuantumCPU(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            MenuScreens.m_96206_(CrazyContainers.QUANTUM_CPU_CRAFTING_BLOCKS.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazyae_quantum_cpu_crafting_blocks.json");
                    return new GuiQuantumCPUCraftingBlocks(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            // The factory lambda receives the same three values for every menu type; the Gui class
            // chosen here must accept this menu's concrete type as its first constructor argument.
            MenuScreens.m_96206_(CrazyContainers.PRIORITY.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/crazy_priority.json");
                    return new GuiCrazyPriority(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            // The export and import bus menus both build GuiIOBus, so the two screens differ only
            // in the style document passed to it.
            MenuScreens.m_96206_(CrazyContainers.IMPROVED_EXPORT_BUS.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/improved_export_bus.json");
                    return new GuiIOBus(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });

            // Last registration in the queued block; a further menu screen is added by appending
            // another call of this form with its own menu type, style path and Gui class.
            MenuScreens.m_96206_(CrazyContainers.IMPROVED_IMPORT_BUS.get(), (menu, playerInv, title) -> {
                try {
                    var style = StyleManager.loadStyleDoc("/screens/improved_import_bus.json");
                    return new GuiIOBus(menu, playerInv, title, style);
                } catch (Throwable t) {
                    throw new RuntimeException("A critical exception was thrown during GUI initialization", t);
                }
            });
        });
    }
}
