/*
 * Starts the mod through StandInLoader and checks the count of blocks, items, block entity types
 * and menus in the mod's namespace. It also checks that every registered menu type, from any
 * namespace, has a screen, and that each file under the ae2 screens resource folder loads as a
 * style doc.
 */
package dev.ralmelor.crazyae2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import appeng.client.gui.style.StyleManager;
import dev.ralmelor.crazyae2.core.CrazyAE;
import java.io.File;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;

class StartTest {

    private static long count(Registry<?> registry) {
        // Only ids whose namespace equals the mod id are counted, so vanilla and AE2 entries are
        // excluded.
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals(CrazyAE.MOD_ID)).count();
    }

    @Test
    void startRegistersEverythingAndEveryStyleDocLoads() throws Exception {
        StandInLoader.start(CrazyAE.class);
        assertEquals(45, count(BuiltInRegistries.BLOCK));
        assertEquals(117, count(BuiltInRegistries.ITEM));
        assertEquals(15, count(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals(15, count(BuiltInRegistries.MENU));
        for (var id : BuiltInRegistries.MENU.m_6566_()) {
            assertTrue(MenuScreens.standInRegisteredTypes().contains(BuiltInRegistries.MENU.m_7745_(id)), id.toString());
        }
        // The isFile filter skips subfolders; each file is then loaded by its name under
        // /screens/.
        File[] docs = new File(StartTest.class.getResource("/assets/ae2/screens").toURI()).listFiles(f -> f.isFile());
        assertEquals(15, docs.length);
        for (File doc : docs) {
            assertNotNull(StyleManager.loadStyleDoc("/screens/" + doc.getName()), doc.getName());
        }
    }
}
