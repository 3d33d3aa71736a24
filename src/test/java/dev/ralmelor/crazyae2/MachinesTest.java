/*
 * Checks the improved machines: the improved molecular assembler's crafting rate by cards and its
 * queue limit, the crystal charger's progress and output, the condenser, the crank's registration,
 * and how many upgrade cards each host accepts. Tests needing an isolated grid make a new
 * ServerLevel and power it with an improved energy cell placed next to the machine; tests that
 * open menus use the shared level s at distinct x positions. put places a block and casts its
 * block entity to whatever type the caller expects, so a wrong block fails with a
 * ClassCastException at the caller.
 */
package dev.ralmelor.crazyae2;

import static dev.ralmelor.crazyae2.common.definitions.CrazyBlocks.*;
import static dev.ralmelor.crazyae2.common.definitions.CrazyItems.*;
import static dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer.*;
import static appeng.core.definitions.AEItems.*;
import static appeng.menu.SlotSemantics.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.config.*;
import appeng.api.crafting.*;
import appeng.api.crafting.IPatternDetails.IInput;
import appeng.api.stacks.*;
import appeng.api.upgrades.*;
import appeng.blockentity.crafting.IMolecularAssemblerSupportedPattern;
import appeng.blockentity.networking.EnergyCellBlockEntity;
import appeng.capabilities.Capabilities;
import appeng.menu.AEBaseMenu;
import dev.ralmelor.crazyae2.client.gui.widgets.CrazyProgressBar;
import dev.ralmelor.crazyae2.common.definitions.CrazyParts;
import dev.ralmelor.crazyae2.common.interfaces.ICrazyAEProgressProvider;
import dev.ralmelor.crazyae2.common.tile.crafting.TileImprovedMAC;
import dev.ralmelor.crazyae2.common.tile.grindstone.ImprovedCrankBlockEntity;
import dev.ralmelor.crazyae2.common.tile.misc.TileImprovedCondenser;
import dev.ralmelor.crazyae2.common.tile.networking.TilePatternsInterface;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyTileEntities;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.*;

class MachinesTest {
    /**
     * Started during class initialisation, so every static helper can use its level and player.
     */
    static final StandInLoader.Started s = StandInLoader.start(CrazyAE.class);
    static final AEItemKey OUT = AEItemKey.of(SINGULARITY);

    static BlockPos at(int x) {
        return new BlockPos(x, 64, -7744);
    }

    static <T> T put(ServerLevel l, int x, RegistryObject<? extends Block> b) {
        l.m_46597_(at(x), b.get().m_49966_());
        return (T) l.m_7702_(at(x));
    }

    /**
     * Activates the block from above with the main hand and returns the menu this opened on the
     * player.
     */
    static AEBaseMenu use(int x) {
        s.level().m_8055_(at(x)).m_60664_(s.level(), s.player(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.f_82478_, Direction.UP, at(x), false));
        return (AEBaseMenu) s.player().f_36096_;
    }

    static void power(ServerLevel l, int x) {
        ((EnergyCellBlockEntity) put(l, x, IMPROVED_ENERGY_CELL)).injectAEPower(1e7, Actionable.MODULATE);
    }

    static TileImprovedMAC mac(ServerLevel l) {
        // A charged cell goes at x 1 before the assembler is placed at x 0.
        power(l, 1);
        return put(l, 0, IMPROVED_MAC);
    }

    /**
     * No inputs and one singularity output, so each push needs no ingredients and each finished
     * craft adds exactly one OUT to grid storage.
     */
    static final IMolecularAssemblerSupportedPattern PAT = new IMolecularAssemblerSupportedPattern() {
        public AEItemKey getDefinition() { return null; }
        public IInput[] getInputs() { return new IInput[0]; }
        public GenericStack[] getOutputs() { return new GenericStack[] {new GenericStack(OUT, 1)}; }
    };

    static boolean push(TileImprovedMAC m) {
        return m.pushPattern(PAT, new KeyCounter[0], Direction.UP);
    }

    static long made(TileImprovedMAC m) {
        // Counts OUT in the grid's cached inventory, i.e. the crafts the assembler has delivered.
        return m.getMainNode().getGrid().getStorageService().getCachedInventory().get(OUT);
    }

    static ItemStack card(RegistryObject<Item> c, int n) {
        return new ItemStack(c.get(), n);
    }

    @Test
    void assembler() {
        var l = new ServerLevel();
        var m = mac(l);
        m.getUpgrades().addItems(card(STACKS_CARD, 2));
        // Accepts any stack carrying the mt tag and decodes it to PAT, so the patterns interface
        // can hold a pattern for the assembler.
        PatternDetailsHelper.registerDecoder(new IPatternDetailsDecoder() {
            public boolean isEncodedPattern(ItemStack s) { return s.m_41782_() && s.m_41783_().m_128441_("mt"); }
            public IPatternDetails decodePattern(AEItemKey w, Level l) { return PAT; }
        });
        var logic = ((TilePatternsInterface) put(l, -1, PATTERNS_INTERFACE)).getLogic();
        var pattern = SINGULARITY.stack();
        pattern.m_41784_().m_128379_("mt", true);
        logic.getPatternInv().addItems(pattern);
        // All 64 pushes through the interface succeed; with two stacks cards, half arrive on the
        // first tick and the rest on the second.
        for (int i = 0; i < 64; i++) assertTrue(logic.pushPattern(PAT, new KeyCounter[0]));
        l.tickStandIn(1);
        assertEquals(32, made(m)); // config default
        l.tickStandIn(1);
        assertEquals(64, made(m));
        assertEquals(32, m.getMainNode().getNode().getIdlePowerUsage());
        put(s.level(), 7700, IMPROVED_MAC);
        // In the shared level, the assembler's menu shows 5 upgrade slots.
        assertEquals(5, use(7700).getSlots(UPGRADE).size());
    }

    @Test
    void craftsPerTickByCardsAndQueueLimit() {
        var l = new ServerLevel();
        var m = mac(l);
        // Cards are added after each pass, alternating advanced speed then stacks: no cards 8, one
        // speed 16, one each 32, two speed and one stacks 64, two each 96, three speed and two
        // stacks 128.
        int[] rate = {8, 16, 32, 64, 96, 128}; // config defaults
        for (int c = 0; c <= 5; c++) {
            // Pushes until the assembler refuses, topping up whatever the last tick used; the
            // queue must then hold exactly 256.
            for (int i = 0; i < 999 && push(m); i++);
            assertEquals(256, m.getQueuedCrafts());
            long before = made(m);
            l.tickStandIn(1);
            assertEquals(rate[c], made(m) - before);
            m.getUpgrades().addItems(card(c % 2 > 0 ? STACKS_CARD : ADVANCED_SPEED_CARD, 1));
        }
    }

    @Test
    void crystalCharger() {
        var l = s.level();
        power(l, 7711);
        put(l, 7710, IMPROVED_CRYSTAL_CHARGER);
        var m = use(7710);
        m.getSlots(IMPROVED_CRYSTAL_CHARGER_INPUT).get(0).m_5852_(new ItemStack(CERTUS_QUARTZ_CRYSTAL, 64));
        l.tickStandIn(3);
        // The client copy of the menu carries the synced progress, and the bar's tooltip prints it
        // with one decimal, e.g. 40 as 40.0%.
        var client = (ICrazyAEProgressProvider) StandInLoader.clientMenu();
        int p = client.getCurrentProgress();
        var screen = Minecraft.m_91087_().f_91080_;
        screen.m_88315_(new GuiGraphics(), 0, 0, 0);
        var bar = screen.m_6702_().stream().filter(CrazyProgressBar.class::isInstance).findFirst().get();
        assertEquals(p + ".0%", ((CrazyProgressBar) bar).getTooltipMessage().get(0).getString());
        l.tickStandIn(3);
        assertTrue(client.getCurrentProgress() > p);
        // After 200 more ticks all 64 crystals sit in the output slot as charged crystals.
        l.tickStandIn(200);
        var out = m.getSlots(IMPROVED_CRYSTAL_CHARGER_OUTPUT).get(0).m_7993_();
        assertTrue(out.m_150930_(CERTUS_QUARTZ_CRYSTAL_CHARGED.m_5456_()));
        assertEquals(64, out.m_41613_());
    }

    @Test
    void condenser() {
        TileImprovedCondenser c = put(s.level(), 7720, IMPROVED_CONDENSER);
        // Matter-ball output; with water inserted through the storage capability as well as
        // crystals in the input slot, the test expects 2 matter balls.
        c.getConfigManager().putSetting(Settings.CONDENSER_OUTPUT, CondenserOutput.MATTER_BALLS);
        var m = use(7720);
        for (int i = 0; i < 4; i++) m.getSlots(MACHINE_INPUT).get(0).m_5852_(new ItemStack(CERTUS_QUARTZ_CRYSTAL, 64));
        c.getCapability(Capabilities.STORAGE, null).orElse(null).insert(AEFluidKey.of(Fluids.f_76193_), 32000, Actionable.MODULATE, null);
        var out = m.getSlots(MACHINE_OUTPUT).get(0).m_7993_();
        assertTrue(out.m_150930_(MATTER_BALL.m_5456_()));
        assertEquals(2, out.m_41613_());
    }

    @Test
    void crank() {
        ImprovedCrankBlockEntity e = put(s.level(), 7730, IMPROVED_CRANK);
        assertSame(CrazyTileEntities.IMPROVED_CRANK.get(), e.m_58903_());
        assertNotNull(BlockEntityRenderers.standInProvider(e.m_58903_()));
    }

    static int fit(IUpgradeInventory u, RegistryObject<Item> c) {
        // Adds one card at a time until an add leaves a non-empty remainder, stopping at 9, so the
        // result is how many of that card the inventory accepts, up to 9.
        int n = 0;
        while (n < 9 && u.addItems(card(c, 1)).m_41619_()) n++;
        return n;
    }

    static IUpgradeInventory ups(RegistryObject<? extends Block> b) {
        return ((IUpgradeableObject) put(new ServerLevel(), 0, b)).getUpgrades();
    }

    @Test
    void upgradeCardLimits() {
        assertEquals(1, fit(ups(IMPROVED_CRYSTAL_CHARGER), ADVANCED_SPEED_CARD));
        assertEquals(4, fit(ups(TRASHCAN_FLUIDS), STACKS_CARD));
        assertEquals(4, fit(CrazyParts.IMPROVED_EXPORT_BUS.get().createPart().getUpgrades(), IMPROVED_SPEED_CARD));
        put(s.level(), 7740, IMPROVED_IO_PORT);
        var m = use(7740);
        var slot = m.getSlots(PLAYER_HOTBAR).get(0);
        slot.m_5852_(card(STACKS_CARD, 4));
        // Quick-moving 4 stacks cards from the hotbar into the improved IO port fills 3 upgrade
        // slots and leaves 1; the slot is then cleared so the shared player's hotbar is empty for
        // other tests.
        m.m_7648_(s.player(), slot.f_40219_);
        assertEquals(3, m.getSlots(UPGRADE).stream().filter(x -> x.m_6657_()).count());
        assertEquals(1, slot.m_7993_().m_41613_());
        slot.m_5852_(ItemStack.f_41583_);
    }
}
