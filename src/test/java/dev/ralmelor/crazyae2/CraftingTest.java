/*
 * Tests for crafting: units joining into a CPU cluster, the units combiner menu and its totals,
 * the quantum CPU screens and pages, and QuantumBatchExecutor limits. A single pattern, PAT, turns
 * one X into two X, and any stack tagged "ct" decodes to it. Job and its helpers expose a
 * pattern's pending count to the executor. Helpers place blocks, open them for player P,
 * quick-move stacks into menus, and click screens at offsets from the GUI corner.
 */
package dev.ralmelor.crazyae2;

import static appeng.api.config.Actionable.MODULATE;
import static dev.ralmelor.crazyae2.common.crafting.QuantumBatchExecutor.execute;
import static dev.ralmelor.crazyae2.common.definitions.CrazyBlocks.*;
import static dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType.*;
import static org.junit.jupiter.api.Assertions.*;

import appeng.api.crafting.*;
import appeng.api.stacks.*;
import appeng.blockentity.crafting.CraftingBlockEntity;
import appeng.crafting.execution.*;
import appeng.crafting.inv.ListCraftingInventory;
import appeng.me.service.CraftingService;
import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.implementations.*;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.enums.crafting.*;
import dev.ralmelor.crazyae2.common.tile.crafting.TileQuantumCPU;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.mixins.crafting.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.*;

class CraftingTest {
    static ServerLevel L;
    static ServerPlayer P;
    static AEItemKey X;
    static Pat PAT;

    /**
     * Pattern details built straight from the record components, with no encoded item behind them.
     */
    record Pat(AEItemKey getDefinition, IPatternDetails.IInput[] getInputs, GenericStack[] getOutputs)
            implements IPatternDetails {}

    /**
     * Any key counts as a valid input here, and nothing is left over after crafting.
     */
    record In(GenericStack[] getPossibleInputs, long getMultiplier) implements IPatternDetails.IInput {
        public boolean isValid(AEKey k, Level l) { return true; }
        public AEKey getRemainingKey(AEKey k) { return null; }
    }

    // Stand-ins for the accessor mixins.
    static class T extends ElapsedTimeTracker implements AccessorElapsedTimeTracker {
        /**
         * Exposes the protected addMaxItems through the accessor's method name.
         */
        public void crazyae$addMaxItems(long a, AEKeyType t) { addMaxItems(a, t); }
    }

    static class Task extends ExecutingCraftingJob.TaskProgress implements AccessorTaskProgress {
        public long crazyae$getValue() { return value; }
        public void crazyae$setValue(long v) { value = v; }
    }

    static class Job extends ExecutingCraftingJob implements AccessorExecutingCraftingJob {
        Task task = new Task();
        /**
         * Seeds tasks with a single entry of n crafts for pattern d, which is what the executor
         * counts down.
         */
        Job(IPatternDetails d, long n) { super(new T()); task.crazyae$setValue(n); tasks.put(d, task); }
        public Map crazyae$getTasks() { return tasks; }
        public ListCraftingInventory crazyae$getWaitingFor() { return waitingFor; }
        public ElapsedTimeTracker crazyae$getTimeTracker() { return timeTracker; }
    }

    @BeforeAll
    static void start() {
        var s = StandInLoader.start(CrazyAE.class);
        L = s.level();
        P = s.player();
        // X is both the input and the output of PAT: each craft uses 1 X and gives 2 X.
        X = AEItemKey.of(CrazyItems.CELL_COMPONENT_1MB.get());
        PAT = new Pat(null, new In[] {new In(new GenericStack[] {new GenericStack(X, 1)}, 1)},
                new GenericStack[] {new GenericStack(X, 2)});
        // Every stack carrying the "ct" tag decodes to PAT, whatever else it holds.
        PatternDetailsHelper.registerDecoder(new IPatternDetailsDecoder() {
            public boolean isEncodedPattern(ItemStack s) { return s.m_41782_() && s.m_41783_().m_128441_("ct"); }
            public IPatternDetails decodePattern(AEItemKey w, Level l) { return PAT; }
        });
    }

    static ItemStack unit(CrazyAECraftingUnitType t, int n) {
        return new ItemStack(getCraftingBlock(t), n);
    }

    static <B> B place(Level l, BlockPos p, Block b) {
        l.m_46597_(p, b.m_49966_());
        return (B) l.m_7702_(p);
    }

    /**
     * Invokes the block for P with no hand or hit, then returns the block entity at p.
     */
    static <B> B open(BlockPos p, Block b) {
        place(L, p, b);
        b.m_6227_(b.m_49966_(), L, p, P, null, null);
        return (B) L.m_7702_(p);
    }

    /**
     * Sets inventory index 0 and quick-moves menu slot `slot`, so `slot` must be the menu index
     * that shows inventory index 0 (24 for the combiner).
     */
    static void put(int slot, ItemStack s) {
        P.m_150109_().m_6836_(0, s);
        P.f_36096_.m_150399_(slot, 0, ClickType.QUICK_MOVE, P);
    }

    /**
     * Offsets are from the GUI corner. The return value is the screen current after the click,
     * which may be a new one.
     */
    static Object click(int x, int y) {
        var s = (CrazyAEBaseGui<?>) Minecraft.m_91087_().f_91080_;
        s.m_6375_(s.getGuiLeft() + x, s.getGuiTop() + y, 0);
        return Minecraft.m_91087_().f_91080_;
    }

    /**
     * Pages hold 64 slots, so page n starts at slot n*64-64: page 1 at 0, page 3 at 128.
     */
    static boolean onPage(int n) {
        return StandInLoader.clientMenu().m_38853_(n * 64 - 64).m_6659_();
    }

    @Test
    void unitsFormACpu() {
        var p = new BlockPos(-7000, 70, 0);
        CraftingBlockEntity b = place(L, p, getCraftingBlock(STORAGE_1MB));
        place(L, p.m_7494_(), getCraftingBlock(ACCELERATOR_4X));
        var cpu = b.getCluster();
        // One 1MB unit gives 1 << 20 = 1,048,576 bytes, and one 4x accelerator gives 4
        // co-processors.
        assertEquals(1 << 20, cpu.getAvailableStorage());
        assertEquals(4, cpu.getCoProcessors());
    }

    @Test
    void combinerMenu() {
        CraftingBlockEntity c = open(new BlockPos(-7000, 70, 10), CRAFTING_UNITS_COMBINER.get());
        put(24, unit(STORAGE_1MB, 2));
        put(24, unit(ACCELERATOR_4X, 3));
        L.tickStandIn(2);
        var m = (ContainerCraftingUnitsCombiner) StandInLoader.clientMenu();
        // Three 4x accelerators give 3 * 4 = 12 threads, and two 1MB units give 2 << 20 bytes. The
        // cluster reports the same totals.
        assertEquals(12, m.threads);
        assertEquals(86, m.getSlots(CrazySemanticsContainer.COMBINER_STORAGE).get(9).f_40221_);
        assertEquals(2 << 20, m.storageBytes);
        assertEquals(12, c.getCluster().getCoProcessors());
        assertEquals(2 << 20, c.getCluster().getAvailableStorage());
        // Menu slot 13 refuses an accelerator, and menu slot 1 refuses a combiner.
        assertFalse(P.f_36096_.m_38853_(13).m_5857_(unit(ACCELERATOR_4X, 1)));
        assertFalse(P.f_36096_.m_38853_(1).m_5857_(unit(COMBINER, 1)));
    }

    @Test
    void recalculate() {
        var b = CRAFTING_UNITS_COMBINER.get();
        var c = (TileCraftingUnitsCombiner) b.m_142194_(BlockPos.f_121853_, b.m_49966_());
        c.getStorageInv().setItemDirect(0, unit(STORAGE_CREATIVE, 4096));
        c.getStorageInv().setItemDirect(1, unit(STORAGE_CREATIVE, 4096));
        c.getAcceleratorsInv().setItemDirect(0, unit(ACCELERATOR_CREATIVE, 5));
        c.tickingRequest(null, 1);
        // Adding two stacks of 4096 creative storage units must stop at Long.MAX_VALUE instead of
        // wrapping.
        assertEquals(Long.MAX_VALUE, c.getStorageBytes());
        // Five creative accelerators stop at 1 << 30 threads.
        assertEquals(1 << 30, c.getAcceleratorThreads());
    }

    @Test
    void quantumCpuMenus() {
        open(new BlockPos(-7000, 70, 30), QUANTUM_CPU.get());
        click(95, 165);
        click(95, 165);
        // Two clicks at the same spot take the page from 1 to 3.
        assertTrue(onPage(3));
        var g = assertInstanceOf(GuiQuantumCPUCraftingBlocks.class, click(185, 11));
        assertEquals(86, g.m_6262_().getSlots(CrazySemanticsContainer.COMBINER_STORAGE).get(9).f_40221_);
        assertInstanceOf(GuiQuantumCPU.class, click(239, 11));
        for (int i = 0; i < 3; i++) click(74, 165);
        assertTrue(onPage(16));
    }

    @Test
    void batchExecutor() {
        var l = new ServerLevel();
        place(l, BlockPos.f_121853_, IMPROVED_ENERGY_CELL.get());
        TileQuantumCPU q = place(l, new BlockPos(1, 0, 0), QUANTUM_CPU.get());
        var t = new CompoundTag();
        t.m_128379_("ct", true);
        q.getPatternsInv().setItemDirect(0, new ItemStack(CrazyItems.QUANTUM_PROCESSOR.get(), 1, t));
        var g = q.getMainNode().getGrid();
        var e = g.getEnergyService();
        var cs = g.getService(CraftingService.class);
        var inv = new ListCraftingInventory();
        var cpu = q.getCluster();
        inv.insert(X, 130, MODULATE);
        e.injectPower(0.5, MODULATE);
        var job = new Job(PAT, 100);
        // Half a unit of power is not enough for even one craft, so nothing runs.
        assertEquals(0, execute(cpu, job, inv, 999, cs, e, l));
        e.injectPower(999, MODULATE);
        assertEquals(100, execute(cpu, job, inv, 999, cs, e, l));
        // 100 crafts use 100 of the 130 X and send 200 X to grid storage.
        assertEquals(200, g.getStorageService().getCachedInventory().get(X));
        job = new Job(PAT, 100);
        assertEquals(30, execute(cpu, job, inv, 999, cs, e, l));
        // Only 30 X are left, so 30 of 100 crafts run and the task drops from 100 to 70.
        assertEquals(70, job.task.crazyae$getValue());
        inv.insert(X, 5, MODULATE);
        l.tickStandIn(1);
        assertFalse(q.getMainNode().isActive());
        assertEquals(0, execute(cpu, new Job(PAT, 5), inv, 999, cs, e, l));
        // The node is inactive, so no craft runs and the 5 X stay in inv.
        assertEquals(5, inv.list.get(X));
    }
}
