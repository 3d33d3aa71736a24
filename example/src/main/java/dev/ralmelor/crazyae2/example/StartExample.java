/*
 * Starts the mod with StandInLoader.start, then prints the level it reports and how much the mod
 * registered. Blocks, items, block entity types and menu types are counted by count, which keeps
 * only registry keys whose m_135827_() equals CrazyAE.MOD_ID. Screens are counted by looking up
 * each registered screen menu type in the menu registry and applying the same check. Last, every
 * config the loading context holds is printed with its type, file name and each value under its
 * dotted path.
 */
package dev.ralmelor.crazyae2.example;

import dev.ralmelor.crazyae2.core.CrazyAE;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Plays Forge's part of starting the mod in the stand-in host: constructs CrazyAE, fires
 * registration and setup, and prints what loaded.
 */
public final class StartExample {

    private StartExample() {
    }

    public static void main(String[] args) {
        StandInLoader.Started started = StandInLoader.start(CrazyAE.class);

        System.out.println("crazyae started in " + started.level());
        System.out.println("blocks:             " + count(BuiltInRegistries.BLOCK));
        System.out.println("items:              " + count(BuiltInRegistries.ITEM));
        System.out.println("block entity types: " + count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        System.out.println("menu types:         " + count(BuiltInRegistries.MENU));
        // Screens are not registered by key, so each menu type is mapped back to its menu-registry
        // key before the mod id check.
        System.out.println("screens:            " + MenuScreens.standInRegisteredTypes().stream()
                .filter(type -> CrazyAE.MOD_ID.equals(BuiltInRegistries.MENU.m_7981_(type).m_135827_()))
                .count());
        // Each value is printed as its path parts joined with dots, so a value at path ["client",
        // "red"] prints as "client.red = ...".
        for (ModConfig config : ModLoadingContext.get().standInConfigs()) {
            System.out.println("config " + config.getType() + " " + config.getFileName() + ":");
            config.getSpec().standInValues().forEach(value ->
                    System.out.println("  " + String.join(".", value.getPath()) + " = " + value.get()));
        }
    }

    /**
     * Counts one registry's keys whose m_135827_() equals CrazyAE.MOD_ID; keys of other mods in
     * the same registry are skipped.
     */
    private static long count(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> CrazyAE.MOD_ID.equals(id.m_135827_())).count();
    }
}
