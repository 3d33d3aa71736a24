/*
 * Client-side tests: the colorizer screen saving RGB to the client config and tinting other
 * screens, tooltip lines, the JEI ghost-drop and clickable-ingredient handlers on the trashcan
 * screen, ColorSlider clamping and rounding, and CrazyTextField key handling. One trashcan block
 * is placed at POS before all tests, and trashcan() reopens its screen on demand.
 */
package dev.ralmelor.crazyae2;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

import appeng.api.stacks.AEItemKey;
import appeng.block.crafting.CraftingUnitBlock;
import appeng.core.AppEng;
import appeng.core.definitions.AEBlocks;
import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.widgets.*;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyButton;
import dev.ralmelor.crazyae2.common.definitions.*;
import dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.config.CrazyAEClientConfig;
import dev.ralmelor.crazyae2.integrations.jei.CrazyJEIPlugin;
import java.util.*;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.handlers.*;
import mezz.jei.api.ingredients.*;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.runtime.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.*;

class ClientTest {
    static StandInLoader.Started s;
    static final BlockPos POS = new BlockPos(9100, 64, 9100);

    /**
     * The record's component names double as the ITypedIngredient accessors.
     */
    record TI<T>(IIngredientType<T> getType, T getIngredient) implements ITypedIngredient<T> {}

    /**
     * Keeps the last handler of each kind that the JEI plugin registers, so the test can call them
     * directly.
     */
    static class Reg implements IGuiHandlerRegistration {
        IGuiContainerHandler h;
        IGhostIngredientHandler g;

        public <T extends AbstractContainerScreen<?>> void addGenericGuiContainerHandler(Class<? extends T> c,
                IGuiContainerHandler<?> x) { h = x; }

        public <T extends Screen> void addGhostIngredientHandler(Class<T> c, IGhostIngredientHandler<T> x) { g = x; }
    }

    @BeforeAll
    static void start() {
        s = StandInLoader.start(CrazyAE.class);
        s.level().m_46597_(POS, CrazyBlocks.TRASHCAN_ITEMS.get().m_49966_());
    }

    /**
     * Invokes the trashcan block for the player and returns the screen that is current afterwards.
     * The cast fails if something else opened.
     */
    static CrazyAEBaseGui<?> trashcan() {
        CrazyBlocks.TRASHCAN_ITEMS.get().m_6227_(s.level().m_8055_(POS), s.level(), POS, s.player(), MAIN_HAND, null);
        return (CrazyAEBaseGui<?>) Minecraft.m_91087_().f_91080_;
    }

    /**
     * Compares the three channels exactly, so expected values must be built the same way, for
     * example 128 / 255f.
     */
    static void hue(CrazyAEBaseGui<?> g, float... rgb) {
        var h = g.getGuiHue();
        assertArrayEquals(rgb, new float[] {h.getRed(), h.getGreen(), h.getBlue()});
    }

    /**
     * Keeps the screen's child order, so indices such as fields.get(2) depend on the order the
     * widgets were added.
     */
    static <W> List<W> kids(Screen sc, Class<W> c) {
        return sc.m_6702_().stream().filter(c::isInstance).map(c::cast).toList();
    }

    @Test
    void colorizer() {
        var p = s.player();
        p.m_21008_(MAIN_HAND, new ItemStack(CrazyItems.COLORIZER.get()));
        CrazyItems.COLORIZER.get().m_7203_(s.level(), p, MAIN_HAND);
        var gui = (CrazyAEBaseGui<?>) Minecraft.m_91087_().f_91080_;
        var fields = kids(gui, CrazyTextField.class);
        for (int i = 0; i < 3; i++) {
            var f = fields.get(i);
            f.m_93692_(true);
            // Selecting all first makes the typed digits replace the field's old value rather than
            // append to it.
            f.selectAll();
            for (char ch : new String[] {"128", "64", "32"}[i].toCharArray()) {
                f.m_5534_(ch, 0);
            }
        }
        // Enter on the last field confirms, and all three values reach the client config at once.
        fields.get(2).m_7933_(GLFW_KEY_ENTER, 0, 0);
        var c = CrazyAEClientConfig.CLIENT;
        assertEquals(List.of(128, 64, 32),
                List.of(c.colorizerColorRed.get(), c.colorizerColorGreen.get(), c.colorizerColorBlue.get()));
        // Each channel is its value divided by 255: 128 gives about 0.502, 64 about 0.251, 32
        // about 0.125.
        float[] rgb = {128 / 255f, 64 / 255f, 32 / 255f};
        hue(gui, rgb);
        // A trashcan screen opened afterwards shows the same hue, so the setting is read beyond
        // the colorizer screen.
        hue(trashcan(), rgb);
        var b = kids(gui, CrazyButton.class);
        b.get(0).m_5691_(); // colouring off
        b.get(1).m_5691_();
        // With colouring off, the hue falls back to white.
        hue(gui, 1, 1, 1);
        c.isColorizingEnabled.set(true);
        // Renders a button built with a null action while colouring is on again; the test only
        // needs this not to throw.
        CrazyButton.builder(Component.m_237113_("x"), null).build().m_88315_(new GuiGraphics(), 0, 0, 0);
    }

    /**
     * Starts from the item name and lets the tooltip handlers append lines, so a size of 1 means
     * nothing was added.
     */
    static List<String> tip(ItemStack st) {
        var lines = new ArrayList<Component>(List.of(st.m_41786_()));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(st, s.player(), lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void tooltips() {
        assertEquals(List.of("Improved Molecular Assembler", "Requires 32 AE/t"),
                tip(new ItemStack(CrazyBlocks.IMPROVED_MAC.get())));
        // a block outside the mod: no lines
        var unit = BuiltInRegistries.BLOCK.register(AppEng.makeId("unit"),
                new CraftingUnitBlock(CrazyAECraftingUnitType.values()[0]));
        // Only the name is left, so the handler adds nothing for this block.
        assertEquals(1, tip(new ItemStack(new BlockItem(unit, new Item.Properties()))).size());
    }

    @Test
    void jeiDropSetsFilter() {
        var jei = new CrazyJEIPlugin();
        Reg reg = new Reg();
        jei.registerGuiHandlers(reg);
        jei.onRuntimeAvailable(() -> new IIngredientManager() {
            public <V> Optional<ITypedIngredient<V>> createTypedIngredient(IIngredientType<V> t, V v) {
                return Optional.of(new TI<>(t, v));
            }
        });
        var gui = trashcan();
        var drive = AEBlocks.DRIVE.stack();
        List<IGhostIngredientHandler.Target> ts =
                reg.g.getTargetsTyped(gui, new TI<>(VanillaTypes.ITEM_STACK, drive), false);
        assertEquals(72, ts.size());
        // Dropping onto the first target writes the drive into config slot 0 of the trashcan's
        // tile.
        ts.get(0).accept(drive);
        assertEquals(AEItemKey.of(drive), ((TileTrashcan) s.level().m_7702_(POS)).getConfig().getKey(0));
        var a = ts.get(0).getArea();
        // Adding 8 to the area's corner puts the point inside the first target, where the drive
        // now shows as a clickable ingredient.
        var in = (IClickableIngredient) reg.h.getClickableIngredientUnderMouse(gui, a.m_110085_() + 8,
                a.m_110086_() + 8).get();
        assertSame(drive.m_41720_(), ((ItemStack) in.getTypedIngredient().getIngredient()).m_41720_());
        assertFalse(reg.h.getGuiExtraAreas(gui).isEmpty());
    }

    @Test
    void sliderClampsAndRounds() {
        var sl = new ColorSlider(0, 0, 108, 0, 255, ColorContainer::new, () -> {});
        // Values above the range clamp to 255 and values below it clamp to 0.
        assertEquals(255, sl.setValue(300).getIntValue());
        assertEquals(0, sl.setValue(-5).getIntValue());
        // A click inside the track gives a whole number (84 here), and a click far past the end
        // stops at 255.
        sl.m_5716_(37, 0);
        assertEquals(84f, sl.getValue());
        sl.m_5716_(900, 0);
        assertEquals(255f, sl.getValue());
    }

    @Test
    void textFieldKeys() {
        int[] n = {0};
        var f = new CrazyTextField(Minecraft.m_91087_().f_91062_, 0, 0, 30, 12, ColorContainer::new);
        f.setOnConfirm(() -> n[0]++);
        // Enter is ignored while unfocused. Once focused, it is handled and runs the confirm
        // action exactly once.
        assertFalse(f.m_7933_(GLFW_KEY_ENTER, 0, 0));
        f.m_93692_(true);
        assertTrue(f.m_7933_(GLFW_KEY_ENTER, 0, 0));
        assertEquals(1, n[0]);
        assertTrue(f.m_7933_(GLFW_KEY_X, 0, 0));
        // Tab and Escape are not consumed, so the screen can still handle them, while a letter key
        // is.
        assertFalse(f.m_7933_(GLFW_KEY_TAB, 0, 0));
        assertFalse(f.m_7933_(GLFW_KEY_ESCAPE, 0, 0));
    }
}
