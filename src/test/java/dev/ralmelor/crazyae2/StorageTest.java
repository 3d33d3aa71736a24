/*
 * Tests the mod's storage cells, improved drive, portable cell and improved IO port. key builds
 * keys on one registered test item: n < 0 gives the untagged COBBLE, and any n >= 0 gives a tagged
 * variant that counts as a separate type, as STONE does. use places a block and, when given a
 * player, right-clicks it to open its menu; power adds an advanced energy cell at x 0 and charges
 * the level's grid. Most amounts below derive from CAP.
 */
package dev.ralmelor.crazyae2;

import static appeng.api.storage.cells.CellState.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.config.*;
import appeng.api.stacks.*;
import appeng.api.storage.*;
import appeng.api.storage.cells.StorageCell;
import appeng.client.gui.widgets.SettingToggleButton;
import appeng.core.definitions.AEItems;
import appeng.items.storage.StorageCellTooltipComponent;
import appeng.me.Grid;
import appeng.menu.me.common.MEStorageMenu;
import dev.ralmelor.crazyae2.common.definitions.*;
import dev.ralmelor.crazyae2.common.enums.DriveSlotState;
import dev.ralmelor.crazyae2.common.tile.networking.TileImprovedIOPort;
import dev.ralmelor.crazyae2.common.tile.storage.TileImprovedDrive;
import dev.ralmelor.crazyae2.core.CrazyAE;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import io.netty.buffer.Unpooled;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.*;

class StorageTest {
    static StandInLoader.Started s;
    static AEItemKey COBBLE, STONE;
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    /**
     * Worked value: 1048575 * 8 = 8388600 items.
     */
    static final long CAP = (1048576 - 1) * 8; // 1 MB: a type byte, 8 items a byte

    @BeforeAll
    static void start() {
        s = StandInLoader.start(CrazyAE.class);
        COBBLE = key(-1);
        STONE = key(99);
    }

    static AEItemKey key(int n) { // n >= 0: tagged, another type
        var r = BuiltInRegistries.ITEM;
        var id = new ResourceLocation("storagetest:cobblestone");
        // Registers the item only when the id is absent, so every call shares one item.
        if (!r.m_7804_(id)) r.register(id, new Item(new Item.Properties()));
        var tag = new CompoundTag();
        tag.m_128405_("n", n);
        return AEItemKey.of(r.m_7745_(id), n < 0 ? null : tag);
    }

    static <T> T use(ServerLevel l, int x, Block b, ServerPlayer p) {
        var pos = new BlockPos(x, 64, 9300);
        l.m_46597_(pos, b.m_49966_());
        // A null player only places the block without opening a menu.
        if (p != null) b.m_6227_(b.m_49966_(), l, pos, p, H, null);
        return (T) l.m_7702_(pos);
    }

    static Grid power(ServerLevel l) {
        use(l, 0, CrazyBlocks.ADVANCED_ENERGY_CELL.get(), null);
        Grid.forLevel(l).getEnergyService().injectPower(1e8, Actionable.MODULATE);
        return Grid.forLevel(l);
    }

    static StorageCell inv(ItemStack c) {
        return StorageCells.getCellInventory(c, null);
    }

    static long put(MEStorage m, AEKey k, long n) {
        // Negative n extracts -n and non-negative n inserts n; either way the amount actually
        // moved is returned.
        return n < 0 ? m.extract(k, -n, Actionable.MODULATE, null) : m.insert(k, n, Actionable.MODULATE, null);
    }

    static ItemStack cell() {
        return new ItemStack(CrazyItems.ITEM_CELL_1MB.get());
    }

    static long stored(Grid g) {
        return g.getStorageService().getCachedInventory().get(COBBLE);
    }

    @Test
    void driveTakesMenuCells() {
        var l = new ServerLevel();
        var p = new ServerPlayer(l);
        for (int i = 0; i < 2; i++) p.m_150109_().m_6836_(i, cell());
        TileImprovedDrive d = use(l, 1, CrazyBlocks.IMPROVED_DRIVE.get(), p);
        // Menu slots 35 and 36 are taken to hold the two cells; quick-moving them sends both into
        // the drive.
        for (int i = 35; i < 37; i++) p.f_36096_.m_150399_(i, 0, ClickType.QUICK_MOVE, p);
        var g = power(l);
        // With two cells inserted, idle usage is expected at 12.
        assertEquals(12, d.getMainNode().getNode().getIdlePowerUsage());
        assertEquals(10000, put(g.getStorageService().getInventory(), COBBLE, 10000));
        assertEquals("[ONLINE, ONLINE, EMPTY]", states(d));
        // Topping up to CAP fills the first cell, so the copy reports it FULL while the second
        // stays ONLINE.
        put(g.getStorageService().getInventory(), COBBLE, CAP - 10000);
        var b = new FriendlyByteBuf(Unpooled.buffer());
        // The drive's sync data is written and read into a new drive, so the copy's slot states
        // come only from the stream.
        d.writeToStream(b);
        var c = new TileImprovedDrive(d.m_58903_(), d.m_58899_(), d.m_58900_());
        c.m_142339_(new Level(true) {});
        assertTrue(c.readFromStream(b));
        assertEquals("[FULL, ONLINE, EMPTY]", states(c));
        // Breaking the drive with drops spawns both cells as item entities, and the grid then sees
        // no cobble.
        l.m_46961_(d.m_58899_(), true);
        assertEquals(2, l.standInEntities().stream().filter(e -> inv(((ItemEntity) e).m_32055_()) != null).count());
        assertEquals(0, stored(g));
    }

    static String states(TileImprovedDrive d) {
        // Only the first three slots are compared, enough to show both cells and one empty slot.
        return Arrays.toString(Arrays.copyOf(d.getModelData().get(DriveSlotState.SLOTS), 3));
    }

    @Test
    void cellLimits() {
        var c = inv(cell());
        // An empty 1 MB cell accepts exactly CAP of one type, however much is offered.
        assertEquals(CAP, put(c, COBBLE, Long.MAX_VALUE));
        assertEquals(FULL, c.getStatus());
        // Removing 8 items frees one byte, yet the status is TYPES_FULL: STONE is refused and
        // re-inserting 9 cobble accepts only 8.
        put(c, COBBLE, -8);
        assertEquals(TYPES_FULL, c.getStatus());
        assertEquals(0, put(c, STONE, 1));
        assertEquals(8, put(c, COBBLE, 9));
        var t = inv(cell());
        // A fresh cell takes one item each of 63 tagged types, and the 64th type is refused.
        for (int i = 0; i <= 63; i++) assertEquals(i < 63 ? 1 : 0, put(t, key(i), 1));
        assertEquals(TYPES_FULL, t.getStatus());
        // The 128 GB cell follows the same rule: (137438953472 - 1) * 8 items for a single type.
        assertEquals((137438953472L - 1) * 8, put(inv(new ItemStack(CrazyItems.ITEM_CELL_128GB.get())), COBBLE, Long.MAX_VALUE));
    }

    @Test
    void portableCell() {
        var l = new ServerLevel();
        var p = new ServerPlayer(l);
        var it = CrazyItems.PORTABLE_CELL_1MB.get();
        var a = new ItemStack(it);
        var c = new ItemStack(it);
        p.m_21008_(H, a);
        it.m_7203_(l, p, H);
        assertEquals(MEStorageMenu.PORTABLE_ITEM_CELL_TYPE, p.f_36096_.m_6772_());
        p.m_20260_(true);
        // A sneaking use toggles auto pickup; the player's second message must report it enabled.
        it.m_7203_(l, p, H);
        put(inv(a), COBBLE, 4063200); // leaves room for 32 of a new type
        // With slot 1 selected and cell c in hand, the nearly full cell a remains in slot 0.
        p.m_150109_().f_35977_ = 1;
        p.m_21008_(H, c);
        it.m_7203_(l, p, H);
        assertEquals("Auto pickup: enabled", p.standInMessages().get(1).getString());
        new ItemEntity(l, 0, 0, 0, STONE.toStack(64)).m_6123_(p);
        assertEquals(32, inv(c).getAvailableStacks().get(STONE)); // 32 in slot 0 first
        var lines = new ArrayList<Component>();
        // The tooltip lines give the pickup state and type count, and the tooltip image shows 32
        // for the first stored stack.
        it.m_7373_(c, l, lines, TooltipFlag.f_256752_);
        assertTrue(lines.stream().map(Component::getString).toList().containsAll(List.of("Auto pickup: enabled", "1 of 63 Types")));
        assertEquals(32, ((StorageCellTooltipComponent) it.m_142422_(c).get()).content().get(0).amount());
    }

    @Test
    void ioPortButtons() {
        TileImprovedIOPort t = use(s.level(), 9302, CrazyBlocks.IMPROVED_IO_PORT.get(), s.player());
        // Presses every setting toggle button on the open screen once, which moves fullness,
        // operation and redstone mode one step each, to the values asserted below.
        for (var w : Minecraft.m_91087_().f_91080_.m_6702_())
            if (w instanceof SettingToggleButton<?> b) b.m_5691_();
        assertEquals(FullnessMode.HALF, t.getFullnessMode());
        assertEquals(OperationMode.FILL, t.getOperationMode());
        assertEquals(RedstoneMode.LOW_SIGNAL, t.getRedstoneMode());
    }

    @Test
    void ioPortModes() {
        var l = new ServerLevel();
        var g = power(l);
        TileImprovedIOPort t = use(l, 1, CrazyBlocks.IMPROVED_IO_PORT.get(), null);
        var u = t.getUpgrades();
        // Only 3 of 4 improved speed cards fit, leaving 1.
        assertEquals(1, u.addItems(new ItemStack(CrazyItems.IMPROVED_SPEED_CARD.get(), 4)).m_41613_());
        u.addItems(new ItemStack(CrazyItems.STACKS_CARD.get(), 3));
        u.addItems(new ItemStack(CrazyItems.ADVANCED_SPEED_CARD.get()));
        var cm = t.getConfigManager();
        var c = cell();
        put(inv(c), COBBLE, CAP);
        var io = t.getInternalInventory();
        io.insertItem(0, c, false);
        l.tickStandIn(1);
        // The first tick moves 256 << 3 << 6 << 4 = 256 * 8 * 64 * 16 = 2097152 items from the
        // full cell in slot 0; four more ticks move the rest of CAP and leave the emptied cell in
        // slot 6.
        assertEquals(256L << 3 << 6 << 4, stored(g));
        l.tickStandIn(4);
        assertEquals(CAP, stored(g));
        assertEquals(EMPTY, inv(io.getStackInSlot(6)).getStatus());
        // In fill mode with full fullness, a new empty cell drains the grid and ends FULL in slot
        // 7.
        cm.putSetting(Settings.OPERATION_MODE, OperationMode.FILL);
        cm.putSetting(Settings.FULLNESS_MODE, FullnessMode.FULL);
        io.insertItem(0, cell(), false);
        l.tickStandIn(4);
        assertEquals(0, stored(g));
        assertEquals(FULL, inv(io.getStackInSlot(7)).getStatus());
        // With a redstone card and high-signal mode, the port moves nothing from the cell put back
        // in input slot 1 until a neighbour signal is set, and then empties it into the grid.
        u.addItems(AEItems.REDSTONE_CARD.stack());
        cm.putSetting(Settings.REDSTONE_CONTROLLED, RedstoneMode.HIGH_SIGNAL);
        cm.putSetting(Settings.OPERATION_MODE, OperationMode.EMPTY);
        cm.putSetting(Settings.FULLNESS_MODE, FullnessMode.EMPTY);
        io.insertItem(1, io.extractItem(7, 1, false), false);
        l.tickStandIn(4);
        assertEquals(0, stored(g));
        l.setNeighborSignalStandIn(t.m_58899_(), true);
        l.tickStandIn(4);
        assertEquals(CAP, stored(g));
    }
}
