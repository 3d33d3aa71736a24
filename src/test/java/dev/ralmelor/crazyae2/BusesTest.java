/*
 * Game-level tests for the improved import and export buses and the throughput monitors. Helpers
 * build a cable bus at P, touch it with a held item, and insert straight into the grid. The tests
 * check items moved per tick under upgrade cards, screen opening, gating by power and redstone,
 * the operations table for card counts, and the monitor rate as sent to clients, across unit
 * changes, NBT and stream copies. s is started once for the class, and l is reassigned by each
 * test, so set it before calling any helper.
 */
package dev.ralmelor.crazyae2;

import static appeng.api.config.Actionable.MODULATE;
import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.parts.IPartItem;
import appeng.api.stacks.*;
import appeng.blockentity.networking.*;
import appeng.core.definitions.*;
import appeng.items.tools.NetworkToolItem;
import appeng.me.service.StorageService;
import appeng.parts.AEBasePart;
import appeng.parts.reporting.StorageMonitorPart;
import dev.ralmelor.crazyae2.client.gui.implementations.GuiIOBus;
import dev.ralmelor.crazyae2.common.definitions.*;
import dev.ralmelor.crazyae2.common.parts.*;
import dev.ralmelor.crazyae2.common.util.ThroughputTracker;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.*;

class BusesTest {
    /**
     * Started once when the class loads; every test shares its player and its client menu.
     */
    static final StandInLoader.Started s = StandInLoader.start(CrazyAE.class);
    /**
     * Read by every helper, so each test assigns it first.
     */
    static ServerLevel l;
    static final BlockPos P = new BlockPos(-9100, 64, 9100);
    // The stand-ins have no cobblestone.
    static final Item COBBLE = new Item(new Item.Properties()), DIRT = new Item(new Item.Properties()),
            TOOL = new NetworkToolItem(new Item.Properties());
    /**
     * Grid keys for the two items, used both to set filters and to read grid amounts.
     */
    static final AEItemKey CK = AEItemKey.of(COBBLE), DK = AEItemKey.of(DIRT);

    /**
     * Slot reads and writes go through c, so giving c a new container empties the chest in one
     * step.
     */
    static class Chest extends BlockEntity implements Container {
        SimpleContainer c = new SimpleContainer(200);
        Chest(BlockPos p, BlockState b) { super(null, p, b); }
        public int m_6643_() { return 200; }
        public ItemStack m_8020_(int i) { return c.m_8020_(i); }
        public void m_6836_(int i, ItemStack x) { c.m_6836_(i, x); }
    }

    /**
     * Each call creates a fresh Chest, so a new state gives a new, empty 200-slot container.
     */
    static class ChestBlock extends Block implements EntityBlock {
        ChestBlock() { super(BlockBehaviour.Properties.m_284310_()); }
        public BlockEntity m_142194_(BlockPos p, BlockState b) { return new Chest(p, b); }
    }

    /**
     * Sets up the energy cell and the cable bus in l and casts the block entity found at P. The
     * cast fails if anything else is there.
     */
    static CableBusBlockEntity cable() {
        l.m_46597_(P.m_7495_(), CrazyBlocks.IMPROVED_ENERGY_CELL.get().m_49966_());
        l.m_46597_(P, AEBlocks.CABLE_BUS.block().m_49966_());
        return (CableBusBlockEntity) l.m_7702_(P);
    }

    /**
     * The hand holds the item only for this one interaction. The result is the newest player
     * message, or an empty string if the list is empty.
     */
    static String use(Direction d, Item held) {
        var h = InteractionHand.MAIN_HAND;
        var m = s.player().standInMessages();
        s.player().m_21008_(h, new ItemStack(held));
        l.m_8055_(P).m_60664_(l, s.player(), h, new BlockHitResult(Vec3.f_82478_, d, P, false));
        s.player().m_21008_(h, ItemStack.f_41583_);
        return m.isEmpty() ? "" : m.get(m.size() - 1).getString();
    }

    /**
     * Inserts into the grid's built-in storage directly, so the amounts appear without going
     * through any bus.
     */
    static void put(AEBasePart p, AEKey k, int n) {
        ((StorageService) p.getMainNode().getGrid().getStorageService()).getBuiltInStorage().insert(k, n, MODULATE, null);
    }

    static FriendlyByteBuf buf(StorageMonitorPart p) {
        var b = new FriendlyByteBuf(Unpooled.buffer());
        p.writeToStream(b);
        return b;
    }

    // The rate as sent to clients.
    static String r(StorageMonitorPart p) {
        var t = new ThroughputTracker();
        t.read(buf(p));
        return t.formatRate();
    }

    // Shows cobblestone, +100 in 20 ticks.
    static <T extends StorageMonitorPart> T monitor(IPartItem<T> item) {
        T m = cable().addPart(item, UP);
        use(UP, COBBLE);
        l.tickStandIn(20);
        // Twenty inserts of 5, one per tick, add 100 cobblestone over 20 ticks. At 20 ticks a
        // second that reads as +100/s, or +6.0K per minute.
        for (int i = 0; i < 20; i++, l.tickStandIn(1)) put(m, CK, 5);
        return m;
    }

    @Test
    void busesMoveAndOpenScreen() {
        l = s.level();
        var cb = cable();
        var out = cb.addPart(CrazyParts.IMPROVED_EXPORT_BUS.get(), EAST);
        var in = cb.addPart(CrazyParts.IMPROVED_IMPORT_BUS.get(), WEST);
        for (var d : new Direction[] {EAST, WEST}) l.m_46597_(P.m_121945_(d), new ChestBlock().m_49966_());
        for (int i = 0; i < 20; i++) ((Chest) l.m_7702_(P.m_121945_(WEST))).m_6836_(i, new ItemStack(DIRT, 64));
        var g = out.getMainNode().getGrid();
        g.getEnergyService().injectPower(1e6, MODULATE);
        put(out, CK, 20000);
        // An amount of 0 still sets slot 0 of the filter to cobblestone.
        out.getConfig().setStack(0, new GenericStack(CK, 0));
        out.getUpgrades().addItems(new ItemStack(CrazyItems.STACKS_CARD.get(), 4));
        out.getUpgrades().addItems(new ItemStack(CrazyItems.ADVANCED_SPEED_CARD.get()));
        // From cardTable, one stacks card gives 1024 operations. So in one tick the import bus
        // pulls 1024 of the 1280 dirt in the west chest (20 slots of 64).
        in.getUpgrades().addItems(new ItemStack(CrazyItems.STACKS_CARD.get()));
        assertSame(PartImprovedExportBus.MODELS_HAS_CHANNEL, out.getStaticModels());
        l.tickStandIn(1);
        var grid = g.getStorageService().getCachedInventory();
        assertEquals(11552, grid.get(CK));
        assertEquals(1024, grid.get(DK));

        // Using dirt on the export bus side opens its menu rather than moving anything, as the
        // next two checks show.
        use(EAST, DIRT);
        assertSame(CrazyContainers.IMPROVED_EXPORT_BUS.get(), StandInLoader.clientMenu().m_6772_());
        assertInstanceOf(GuiIOBus.class, Minecraft.m_91087_().f_91080_);
        l.m_7471_(P, false);
    }

    @Test
    void busWaitsForPowerAndRedstone() {
        // A new level keeps the parts and chests from earlier tests out of this one.
        l = new ServerLevel();
        var out = cable().addPart(CrazyParts.IMPROVED_EXPORT_BUS.get(), EAST);
        l.m_46597_(P.m_121945_(EAST), new ChestBlock().m_49966_());
        var chest = (Chest) l.m_7702_(P.m_121945_(EAST));
        put(out, CK, 20000);
        out.getConfig().setStack(0, new GenericStack(CK, 0));
        l.tickStandIn(10);
        out.getMainNode().getGrid().getEnergyService().injectPower(1e6, MODULATE);
        for (int i = 0; i < 4; i++) { // no card; HIGH_SIGNAL unpowered, powered, unpowered
            if (i == 1) {
                out.getUpgrades().addItems(AEItems.REDSTONE_CARD.stack());
                out.getConfigManager().putSetting(appeng.api.config.Settings.REDSTONE_CONTROLLED,
                        appeng.api.config.RedstoneMode.HIGH_SIGNAL);
            }
            if (i > 1) l.setNeighborSignalStandIn(P, i == 2);
            // Emptying the chest before each step means the check sees only what that step
            // exported.
            chest.c = new SimpleContainer(200);
            l.tickStandIn(60);
            // Items are expected on steps 0 and 2: step 0 has no card, and step 2 has HIGH_SIGNAL
            // with the signal on. Steps 1 and 3 have the card without a signal.
            assertEquals(i % 2 == 0, !chest.m_8020_(0).m_41619_(), "step " + i);
        }
    }

    @Test
    void storageMonitorRate() {
        l = new ServerLevel();
        var m = monitor(CrazyParts.THROUGHPUT_STORAGE_MONITOR.get());
        assertEquals("+100/s", r(m));
        assertEquals("Throughput unit: per minute", use(UP, TOOL));
        // One tool use switches the unit from second to minute: +100 per second times 60 gives
        // +6.0K/m.
        assertEquals("+6.0K/m", r(m));
    }

    @Test
    void cardTable() {
        Item st = CrazyItems.STACKS_CARD.get(), im = CrazyItems.IMPROVED_SPEED_CARD.get();
        // Stacks cards added one by one give 1024, 1792, 3328 and 4352; a fifth card adds nothing.
        // In the second row, a second improved card leaves 768, the advanced card lifts it to
        // 4864, and a stacks card then adds 768.
        ops(new Item[] {st, st, st, st, st}, 1024, 1792, 3328, 4352, 4352);
        ops(new Item[] {im, im, CrazyItems.ADVANCED_SPEED_CARD.get(), st}, 768, 768, 4864, 5632);
    }

    static void ops(Item[] cards, int... ops) {
        // A new bus that is never placed; only its upgrade inventory is used. Cards build up
        // across the loop, so each expected value is for all cards added so far.
        var u = new PartImprovedExportBus(CrazyParts.IMPROVED_EXPORT_BUS.get()).getUpgrades();
        for (int i = 0; i < ops.length; i++) {
            u.addItems(new ItemStack(cards[i]));
            assertEquals(ops[i], CrazyBusSpeed.operations(u));
        }
    }

    @Test
    void unitNbtStreamAndReset() {
        l = new ServerLevel();
        var m = monitor(CrazyParts.THROUGHPUT_CONVERSION_MONITOR.get());
        // Five tool uses walk the unit through minute, hour, tick and second and back to minute.
        for (var u : "minute hour tick second minute".split(" "))
            assertEquals("Throughput unit: per " + u, use(UP, TOOL));
        var tag = new CompoundTag();
        m.writeToNBT(tag);
        var c = new PartThroughputConversionMonitor(m.getPartItem());
        c.readFromNBT(tag);
        // NBT restores the minute unit but not the rate; the rate comes through readFromStream,
        // which returns true and gives +6.0K/m.
        assertEquals("0/m", r(c));
        assertTrue(c.readFromStream(buf(m)));
        assertEquals("+6.0K/m", r(c));
        put(m, DK, 1000);
        use(UP, DIRT);
        l.tickStandIn(20);
        // Dirt is inserted before the monitor switches to dirt, so 20 ticks later the new item
        // shows no change.
        assertEquals("0/m", r(m));
    }
}
