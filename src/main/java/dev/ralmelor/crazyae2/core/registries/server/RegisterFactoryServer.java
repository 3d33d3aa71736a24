/*
 * Runs the mod's server-side setup. During Forge common setup, it records which upgrade cards each
 * machine, part and trashcan accepts and how many of each. It also registers SimpleLocator with
 * AE2's menu locators so the locator can be written to and read from packets. Separately, it
 * builds the mod's creative tab, filled with every entry of the ITEMS register, and registers it.
 * The setup reads RegistryObject values, which relies on common setup running after registries are
 * populated.
 */
package dev.ralmelor.crazyae2.core.registries.server;

import appeng.api.upgrades.Upgrades;
import appeng.core.definitions.AEItems;
import appeng.core.localization.GuiText;
import appeng.menu.locator.MenuLocators;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.definitions.CrazyParts;
import dev.ralmelor.crazyae2.common.i18n.CrazyAEGuiText;
import dev.ralmelor.crazyae2.common.util.locator.SimpleLocator;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.CrazyRegistries;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

public class RegisterFactoryServer {
    /**
     * Shared instance for the instance methods onInit and registerTab; the upgrade setup itself is
     * static.
     */
    public static final RegisterFactoryServer INSTANCE = new RegisterFactoryServer();

    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // The body runs through enqueueWork, so it executes on the main thread rather than on the
        // parallel setup worker that fires the event.
        event.enqueueWork(() -> {
            registerUpgrades();

            // The writer and reader must mirror each other, so a locator written to a packet
            // decodes back to the same value.
            MenuLocators.register(
                    SimpleLocator.class,
                    SimpleLocator::writeToPacket,
                    SimpleLocator::readFromPacket);
        });
    }

    private static void registerUpgrades() {
        // Group labels come from three sources here: a lowercased unlocalized string for the MAC,
        // a literal key for the IO port and interfaces, and AE2's IOBuses translation key for the
        // buses.
        final var mac = CrazyAEGuiText.IMPROVED_MAC_GUI.getUnlocalizedString().toLowerCase();
        final var ioBuses = GuiText.IOBuses.getTranslationKey();

        // The integer is the maximum count of that card the target accepts. For example, the MAC
        // takes up to five of each of these three cards.
        Upgrades.add(CrazyItems.STACKS_CARD.get(), CrazyBlocks.IMPROVED_MAC.get(), 5, mac);
        Upgrades.add(CrazyItems.ADVANCED_SPEED_CARD.get(), CrazyBlocks.IMPROVED_MAC.get(), 5, mac);
        Upgrades.add(CrazyItems.IMPROVED_SPEED_CARD.get(), CrazyBlocks.IMPROVED_MAC.get(), 5, mac);

        final var ioPort = CrazyBlocks.IMPROVED_IO_PORT.get();
        Upgrades.add(AEItems.REDSTONE_CARD, ioPort, 1, "group.io_devices.name");
        Upgrades.add(CrazyItems.STACKS_CARD.get(), ioPort, 3, "group.io_devices.name");
        Upgrades.add(CrazyItems.IMPROVED_SPEED_CARD.get(), ioPort, 3, "group.io_devices.name");
        Upgrades.add(CrazyItems.ADVANCED_SPEED_CARD.get(), ioPort, 1, "group.io_devices.name");

        final var crystalCharger = CrazyBlocks.IMPROVED_CRYSTAL_CHARGER.get();
        // The crystal charger and trashcans are added without a group argument.
        Upgrades.add(CrazyItems.STACKS_CARD.get(), crystalCharger, 5);
        Upgrades.add(CrazyItems.IMPROVED_SPEED_CARD.get(), crystalCharger, 5);
        Upgrades.add(CrazyItems.ADVANCED_SPEED_CARD.get(), crystalCharger, 1);

        // The block and part forms of the perfect interface get identical card limits.
        for (var perfectInterface : new ItemLike[]{
                CrazyBlocks.PERFECT_INTERFACE.get(),
                CrazyParts.PERFECT_INTERFACE.get(),
        }) {
            Upgrades.add(AEItems.FUZZY_CARD, perfectInterface, 1, "group.interface.name");
            Upgrades.add(AEItems.CRAFTING_CARD, perfectInterface, 1, "group.interface.name");
        }

        // Both improved buses share this set of cards and limits. The lines after the loop then
        // add one card that only one bus direction takes.
        for (var part : new ItemLike[]{
                CrazyParts.IMPROVED_IMPORT_BUS.get(),
                CrazyParts.IMPROVED_EXPORT_BUS.get(),
        }) {
            Upgrades.add(AEItems.FUZZY_CARD, part, 1, ioBuses);
            Upgrades.add(AEItems.REDSTONE_CARD, part, 1, ioBuses);
            Upgrades.add(AEItems.CAPACITY_CARD, part, 2, ioBuses);

            Upgrades.add(CrazyItems.STACKS_CARD.get(), part, 4, ioBuses);
            Upgrades.add(CrazyItems.ADVANCED_SPEED_CARD.get(), part, 1, ioBuses);
            Upgrades.add(CrazyItems.IMPROVED_SPEED_CARD.get(), part, 4, ioBuses);
        }

        // The crafting card goes only on the export bus, and the inverter card only on the import
        // bus.
        Upgrades.add(AEItems.CRAFTING_CARD, CrazyParts.IMPROVED_EXPORT_BUS.get(), 1, ioBuses);
        Upgrades.add(AEItems.INVERTER_CARD, CrazyParts.IMPROVED_IMPORT_BUS.get(), 1, ioBuses);

        for (var trash : new ItemLike[]{
                CrazyBlocks.TRASHCAN_ITEMS.get(),
                CrazyBlocks.TRASHCAN_FLUIDS.get(),
        }) {
            Upgrades.add(CrazyItems.STACKS_CARD.get(), trash, 4);
        }
    }

    public void onInit() {}

    public void registerTab(Registry<CreativeModeTab> registry) {
        // The tab's contents callback iterates the ITEMS register's entries in order, so any item
        // added to that register appears in the tab without edits here.
        CreativeModeTab tab = CreativeModeTab.builder()
                .m_257737_(() -> new ItemStack(CrazyItems.ITEM_CELL_1MB.get()))
                .m_257941_(Component.m_237115_("itemGroup.crazyae"))
                .m_257501_((params, output) ->
                        CrazyRegistries.ITEMS.getEntries().forEach(item -> output.m_246326_(item.get())))
                        .m_257652_();

        // Registers the tab in the given registry under the mod-scoped id tab_main.
        Registry.m_122965_(registry, CrazyAE.makeId("tab_main"), tab);
    }
}
