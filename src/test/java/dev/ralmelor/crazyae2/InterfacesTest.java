/*
 * Drives the perfect and patterns interface screens through StandInLoader, opening each as a block
 * and as a cable-bus part, then clicking, scrolling and typing into widgets and checking the state
 * the server-side host ends up with. open places a fresh block at a new x on each call,
 * right-clicks it and returns the current screen. show ticks the level once and renders, so widget
 * lists and visibility are current before find or click reads them. All tests share the static
 * loader handle s and the position counter x, so start must run before any helper.
 */
package dev.ralmelor.crazyae2;

import static dev.ralmelor.crazyae2.common.containers.implementations.ContainerPerfectInterface.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.config.*;
import appeng.api.stacks.*;
import appeng.blockentity.networking.CableBusBlockEntity;
import appeng.client.gui.widgets.ToggleButton;
import appeng.core.definitions.*;
import appeng.helpers.*;
import appeng.items.parts.PartItem;
import appeng.menu.*;
import appeng.menu.implementations.SetStockAmountMenu;
import dev.ralmelor.crazyae2.client.gui.implementations.*;
import dev.ralmelor.crazyae2.client.gui.widgets.*;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.*;
import dev.ralmelor.crazyae2.common.definitions.*;
import dev.ralmelor.crazyae2.core.CrazyAE;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.*;

class InterfacesTest {
    static StandInLoader.Started s;
    /**
     * Advanced by 8 on each open so no test reuses a position that already holds an earlier block.
     */
    static int x = 7000;

    @BeforeAll
    static void start() {
        s = StandInLoader.start(CrazyAE.class);
    }

    static Screen open(Object o) {
        var pos = new BlockPos(x += 8, 64, -5505);
        // A Block is placed directly; anything else is a part item, which needs a cable bus placed
        // first to hold it.
        var b = o instanceof Block k ? k : AEBlocks.CABLE_BUS.block();
        s.level().m_46597_(pos, b.m_49966_());
        if (o instanceof PartItem<?> p) {
            ((CableBusBlockEntity) s.level().m_7702_(pos)).addPart(p, Direction.NORTH);
        }
        // Using the block with the main hand opens the host's menu, which makes its screen the one
        // screen() returns.
        b.m_49966_().m_60664_(s.level(), s.player(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.f_82478_, Direction.NORTH, pos, false));
        return screen();
    }

    static Screen screen() {
        return Minecraft.m_91087_().f_91080_;
    }

    static Screen show(Screen g) {
        // Ticking before the render lets menu syncs reach the screen, and widgets shown or hidden
        // by those changes only update once the screen is rendered.
        s.level().tickStandIn(1);
        g.m_88315_(new GuiGraphics(), 0, 0, 0);
        return g;
    }

    static <T> T find(Screen g, Class<T> c, int i) {
        // Indices count only widgets of the given class, in the screen's widget order, after a
        // fresh render.
        return show(g).m_6702_().stream().filter(c::isInstance).map(c::cast).toList().get(i);
    }

    static void click(Screen g, Class<? extends AbstractWidget> c, int i, int button) {
        var w = find(g, c, i);
        // Aims one pixel inside the widget's top-left corner, which lands on any non-empty widget;
        // button 0 is left, 1 right and 2 middle.
        g.m_6375_(w.m_252754_() + 1, w.m_252907_() + 1, button);
    }

    @Test
    void perfectInterfaceBlockAndPart() {
        for (var o : new Object[] {CrazyParts.PERFECT_INTERFACE.get(), CrazyBlocks.PERFECT_INTERFACE.get()}) {
            var m = ((GuiPerfectInterface) open(o)).m_6262_();
            assertEquals(36, m.getSlots(SlotSemantics.CONFIG).size());
            assertEquals(36, m.getSlots(SlotSemantics.STORAGE).size());
        }
        // The loop leaves the last opened screen current, which is the block form.
        var g = (GuiPerfectInterface) screen();
        var host = g.m_6262_().getHost();
        host.getConfig().setStack(9, new GenericStack(AEItemKey.of(AEItems.CERTUS_QUARTZ_CRYSTAL), 20));
        int mx = g.getGuiLeft() + 12, my = g.getGuiTop() + 63;
        g.m_94757_(mx, my);
        // Trace for slot 9 starting at 20: plain scroll down leaves 20, shift up adds one to 21,
        // shift and control up doubles to 42, shift and control down halves to 21, shift down
        // subtracts one back to 20.
        long[] want = {20, 21, 42, 21, 20};
        for (int i = 0; i < 5; i++) {
            Screen.standInShift = i > 0;
            Screen.standInControl = i == 2 || i == 3;
            g.m_6050_(mx, my, i == 1 || i == 2 ? 1 : -1);
            assertEquals(want[i], host.getConfig().getAmount(9));
        }
        // The modifier flags are static on Screen and would otherwise carry into later tests.
        Screen.standInShift = Screen.standInControl = false;
        // The first crazy toggle button stays hidden until a fuzzy card is installed.
        assertFalse(find(g, CrazyServerSettingToggleButton.class, 0).f_93624_);
        host.getUpgrades().addItems(AEItems.FUZZY_CARD.stack());
        assertTrue(find(g, CrazyServerSettingToggleButton.class, 0).f_93624_);
        g.m_94757_(mx, my);
        // A middle click on the hovered config slot opens the set-stock-amount menu for the
        // player.
        g.m_6375_(mx, my, 2);
        assertInstanceOf(SetStockAmountMenu.class, s.player().f_36096_);
    }

    @Test
    void patternsInterfaceBlockAndPart() throws Exception {
        // lockReason is private in GuiPatternProvider, so reflection reads it to check its
        // visibility after a render.
        var f = GuiPatternProvider.class.getDeclaredField("lockReason");
        f.setAccessible(true);
        for (var o : new Object[] {CrazyParts.PATTERNS_INTERFACE.get(), CrazyBlocks.PATTERNS_INTERFACE.get()}) {
            var g = (GuiPatternsInterface) open(o);
            var cm = g.m_6262_().getHost().getLogic().getConfigManager();
            assertEquals(72, g.m_6262_().getSlots(SlotSemantics.ENCODED_PATTERN).size());
            click(g, CrazyServerSettingToggleButton.class, 0, 0);
            assertEquals(YesNo.YES, cm.getSetting(Settings.BLOCKING_MODE));
            click(g, ToggleButton.class, 0, 0);
            assertEquals(YesNo.NO, cm.getSetting(Settings.PATTERN_ACCESS_TERMINAL));
            // A right click on the second crazy toggle sets lock-until-result and a left click
            // returns it to none; the lock-reason widget is visible only while a lock mode is set.
            click(g, CrazyServerSettingToggleButton.class, 1, 1);
            assertEquals(LockCraftingMode.LOCK_UNTIL_RESULT, cm.getSetting(Settings.LOCK_CRAFTING_MODE));
            assertTrue(((PatternProviderLockReason) f.get(show(g))).isVisible());
            click(g, CrazyServerSettingToggleButton.class, 1, 0);
            assertEquals(LockCraftingMode.NONE, cm.getSetting(Settings.LOCK_CRAFTING_MODE));
            assertFalse(((PatternProviderLockReason) f.get(show(g))).isVisible());
        }
    }

    @Test
    void priorityMenuSetsPriorityAndGoesBack() {
        priority(CrazyBlocks.PERFECT_INTERFACE.get(), GuiPerfectInterface.class);
        priority(CrazyBlocks.PATTERNS_INTERFACE.get(), GuiPatternsInterface.class);
    }

    /**
     * Sets priority 3 on the server host, then follows the first option side button into the
     * priority screen. Typing 7 there must reach the host, and the same button must lead back to a
     * screen of the given type with the menu flagged as returned from a sub-screen.
     */
    static void priority(Block b, Class<?> type) {
        var g = open(b);
        var host = (IPriorityHost) ((AEBaseMenu) s.player().f_36096_).getTarget();
        host.setPriority(3);
        click(g, OptionSideButton.class, 0, 0);
        var p = (GuiCrazyPriority) screen();
        assertEquals(3, p.m_6262_().getPriorityValue());
        find(p, EditBox.class, 0).m_94144_("7");
        assertEquals(7, host.getPriority());
        click(p, OptionSideButton.class, 0, 0);
        assertInstanceOf(type, screen());
        assertTrue(((AEBaseMenu) s.player().f_36096_).isReturnedFromSubScreen());
    }

    @Test
    void adjustAmountRules() {
        open(CrazyBlocks.PERFECT_INTERFACE.get());
        var m = (ContainerPerfectInterface) s.player().f_36096_;
        var config = m.getHost().getConfig();
        config.setStack(0, new GenericStack(AEItemKey.of(AEItems.CERTUS_QUARTZ_CRYSTAL), 40));
        config.setStack(1, new GenericStack(AEItemKey.of(AEItems.CERTUS_QUARTZ_CRYSTAL), 1));
        config.setStack(2, new GenericStack(AEFluidKey.of(Fluids.f_76193_), 1000));
        // Each row is slot, operation, expected amount. Slot 0 from 40: increase 41, double capped
        // at 64, increase stays 64, halve 32, decrease 31. Slot 1 at 1 neither decreases nor
        // halves below 1. Fluid slot 2 moves in steps of 1000: 2000, then 4000, then 3000.
        int[][] steps = {{0, OP_INCREASE, 41}, {0, OP_DOUBLE, 64}, {0, OP_INCREASE, 64}, {0, OP_HALVE, 32},
                {0, OP_DECREASE, 31}, {1, OP_DECREASE, 1}, {1, OP_HALVE, 1}, {2, OP_INCREASE, 2000},
                {2, OP_DOUBLE, 4000}, {2, OP_DECREASE, 3000}};
        for (var st : steps) {
            m.adjustAmount(st[0], st[1]);
            assertEquals(st[2], config.getAmount(st[0]), st[0] + "/" + st[1]);
        }
        // Indices 36 and -1 lie outside the 36 config slots; these calls only have to return
        // without throwing.
        m.adjustAmount(36, OP_INCREASE);
        m.adjustAmount(-1, OP_INCREASE);
        // With the fluid capacity at Long.MAX_VALUE, doubling MAX_VALUE - 1 must saturate at
        // MAX_VALUE rather than wrap negative.
        config.setCapacity(AEKeyType.fluids(), Long.MAX_VALUE);
        config.setStack(2, new GenericStack(config.getKey(2), Long.MAX_VALUE - 1));
        m.adjustAmount(2, OP_DOUBLE);
        assertEquals(Long.MAX_VALUE, config.getAmount(2));
    }
}
