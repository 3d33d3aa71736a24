/*
 * Covers trashcans, solar panels and the improved energy cell, each grid test in its own
 * ServerLevel. poweredGrid places an improved energy cell at Q beside the trashcan at P, charges
 * the grid and stocks its built-in storage with 1000 operations' worth of COBBLE, DIRT and water,
 * so later counts are measured from 1000. COBBLE and DIRT are two new Item instances used only as
 * distinct keys.
 */
package dev.ralmelor.crazyae2;

import static org.junit.jupiter.api.Assertions.*;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.networking.IGrid;
import appeng.api.stacks.*;
import appeng.me.service.StorageService;
import appeng.menu.AEBaseMenu;
import appeng.menu.SlotSemantics;
import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.tile.solars.TileSolarPanel;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.config.CrazyAEConfig;
import dev.ralmelor.crazyae2.core.registries.server.CrazyTileEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PowerAndTrashTest {
    static StandInLoader.Started s;
    static final BlockPos P = new BlockPos(7000, 64, 7000), Q = P.m_7918_(2, 0, 0);
    static final AEItemKey COBBLE = AEItemKey.of(new Item(new Item.Properties())),
            DIRT = AEItemKey.of(new Item(new Item.Properties()));
    static final AEFluidKey WATER = AEFluidKey.of(Fluids.f_76193_);

    @BeforeAll
    static void start() {
        s = StandInLoader.start(CrazyAE.class);
    }

    static <T extends BlockEntity> T place(Level l, BlockPos p, Block b) {
        l.m_46597_(p, b.m_49966_());
        return (T) l.m_7702_(p);
    }

    static IGrid poweredGrid(ServerLevel l, TileTrashcan t) {
        place(l, Q, CrazyBlocks.IMPROVED_ENERGY_CELL.get());
        IGrid g = t.getMainNode().getGrid();
        g.getEnergyService().injectPower(1e6, Actionable.MODULATE);
        var in = ((StorageService) g.getStorageService()).getBuiltInStorage();
        // Amounts are scaled by each key's amount per operation, so water gets 1000 of its own
        // operation units rather than 1000 raw units.
        for (AEKey k : new AEKey[]{COBBLE, DIRT, WATER}) in.insert(k, 1000 * k.getAmountPerOperation(), Actionable.MODULATE, null);
        return g;
    }

    static long stored(IGrid g, AEKey k) {
        return g.getStorageService().getCachedInventory().get(k);
    }

    @Test
    void itemTrashcanOpensAndDestroysFilteredItems() {
        var b = CrazyBlocks.TRASHCAN_ITEMS.get();
        TileTrashcan open = place(s.level(), P, b);
        // Opening in the shared level only checks the menu layout; destruction is measured in the
        // separate level below.
        b.m_6227_(open.m_58900_(), s.level(), P, s.player(), InteractionHand.MAIN_HAND, null);
        var menu = (AEBaseMenu) s.player().f_36096_;
        assertEquals(72, menu.getSlots(SlotSemantics.CONFIG).size());
        assertEquals(4, menu.getSlots(SlotSemantics.UPGRADE).size());

        var l = new ServerLevel();
        TileTrashcan t = place(l, P, b);
        IGrid g = poweredGrid(l, t);
        // A config entry with amount 0 puts cobble on the filter; dirt is left off and must stay
        // at 1000.
        t.getConfig().setStack(0, new GenericStack(COBBLE, 0));
        int ops = CrazyAEConfig.COMMON.trashcanBaseOperations.get();
        l.tickStandIn(1);
        assertEquals(1000 - ops, stored(g, COBBLE));
        t.getUpgrades().addItems(new ItemStack(CrazyItems.STACKS_CARD.get(), 2));
        l.tickStandIn(1);
        // The second tick destroys 16 times the base, so the total becomes ops + 16 * ops = 17 *
        // ops.
        assertEquals(1000 - 17 * ops, stored(g, COBBLE));
        assertEquals(1000, stored(g, DIRT));
        assertEquals(17 * ops, t.getCompletedOperations());
    }

    @Test
    void otherKindNeverRemovedAndStacksCardsCapped() {
        var l = new ServerLevel();
        TileTrashcan t = place(l, P, CrazyBlocks.TRASHCAN_FLUIDS.get());
        IGrid g = poweredGrid(l, t);
        t.getConfig().setStack(0, new GenericStack(COBBLE, 0));
        t.getConfig().setStack(1, new GenericStack(WATER, 0));
        // The fluid trashcan refuses an item key, so slot 0 stays empty and cobble is never
        // removed.
        assertNull(t.getConfig().getKey(0));
        l.tickStandIn(1);
        int ops = CrazyAEConfig.COMMON.trashcanBaseOperations.get();
        assertEquals((1000 - ops) * WATER.getAmountPerOperation(), stored(g, WATER));
        assertEquals(1000, stored(g, COBBLE));
        // Only 4 of the 5 stacks cards fit, leaving 1, and the rate then tops out at 256 times the
        // base operations.
        assertEquals(1, t.getUpgrades().addItems(new ItemStack(CrazyItems.STACKS_CARD.get(), 5)).m_41613_());
        assertEquals(256L * ops, t.getOperationsPerTick());
    }

    @Test
    void solarPanelStoresByDayAndNightKeepsItInNbtAndOnlyGives() {
        var l = new ServerLevel();
        TileSolarPanel t = place(l, P, CrazyBlocks.BASIC_SOLAR_PANEL.get());
        // Rates come from the panel's tier: 20 daylit ticks store exactly 20 times the day rate,
        // then 20 night ticks add 20 times the night rate.
        double day = t.getTier().getGenPerTickDay(), night = t.getTier().getGenPerTickNight();
        l.tickStandIn(20);
        assertEquals(20 * day, t.getAECurrentPower());
        l.setDayStandIn(false);
        l.tickStandIn(20);
        double e = 20 * (day + night);
        var energy = t.getMainNode().getGrid().getEnergyService();
        assertEquals(e, energy.getStoredPower());
        // Injecting 5 returns all 5 as not accepted, so the panel only supplies power to the grid
        // and never takes any.
        assertEquals(5, energy.injectPower(5, Actionable.MODULATE));
        var tag = new CompoundTag();
        // Saving to a tag and loading it into a new panel must keep the stored energy.
        t.m_183515_(tag);
        var copy = new TileSolarPanel(CrazyTileEntities.SOLAR_PANELS.get(), P, t.m_58900_());
        copy.loadTag(tag);
        assertEquals(e, copy.getAECurrentPower());
    }

    @Test
    void coveredPanelKeepsChargeAndExtractionStopsAtStored() {
        var l = new ServerLevel();
        TileSolarPanel t = place(l, P, CrazyBlocks.BASIC_SOLAR_PANEL.get());
        l.tickStandIn(20);
        double e = t.getAECurrentPower();
        // Covering the panel's top stops generation, yet the stored charge stays unchanged for 40
        // ticks.
        place(l, P.m_7494_(), CrazyBlocks.FLUIXILIZED_BLOCK.get());
        l.tickStandIn(40);
        assertEquals(e, t.getAECurrentPower());
        var energy = t.getMainNode().getGrid().getEnergyService();
        // Asking for far more than is stored yields only what the panel held, and a further
        // extraction gets 0.
        assertEquals(e, energy.extractAEPower(1e9, Actionable.MODULATE, PowerMultiplier.ONE));
        assertEquals(0, t.extractAEPower(1, Actionable.MODULATE, PowerMultiplier.ONE));
    }

    @Test
    void improvedEnergyCellStoresConfigCapacity() {
        var l = new ServerLevel();
        var b = CrazyBlocks.IMPROVED_ENERGY_CELL.get();
        appeng.blockentity.networking.EnergyCellBlockEntity cell = place(l, P, b);
        double cap = CrazyAEConfig.COMMON.improvedEnergyCellCapacity.get();
        // The charge rate is the configured capacity divided by 250; injecting twice the capacity
        // leaves cap over and stores exactly cap.
        assertEquals(cap / 250, b.getChargeRate());
        var energy = cell.getMainNode().getGrid().getEnergyService();
        assertEquals(cap, energy.injectPower(2 * cap, Actionable.MODULATE));
        assertEquals(cap, energy.getStoredPower());
        assertTrue(CrazyBlocks.ADVANCED_ENERGY_CELL.get().getMaxPower() > cap);
    }
}
