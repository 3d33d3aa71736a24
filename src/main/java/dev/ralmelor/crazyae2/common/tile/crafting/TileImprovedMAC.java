/*
 * Crafting machine that pattern providers reach through the crafting-machine capability.
 * pushPattern accepts only assembler-supported patterns while the queue is below the configured
 * maximum, records the pattern and its positive input amounts, and wakes the grid tick. Each tick,
 * once earlier results have all gone into grid storage, it takes up to the configured crafts per
 * tick from the queue head. Outputs and input leftovers go to pendingOutputs, which it then
 * flushes into storage. The queue and pending results are saved to NBT, and unfinished inputs and
 * pending items drop with the block.
 */
package dev.ralmelor.crazyae2.common.tile.crafting;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.implementations.blockentities.ICraftingMachine;
import appeng.api.networking.IGridNode;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;
import appeng.api.stacks.KeyCounter;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.api.upgrades.UpgradeInventories;
import appeng.api.util.AECableType;
import appeng.blockentity.crafting.IMolecularAssemblerSupportedPattern;
import appeng.capabilities.Capabilities;
import appeng.me.helpers.MachineSource;

import dev.ralmelor.crazyae2.common.tile.base.CrazyAENetworkTileOC;
import dev.ralmelor.crazyae2.common.util.Utils;
import dev.ralmelor.crazyae2.core.config.CrazyAEMachinesConfig;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** Improved molecular assembler: queues pushed crafts and finishes a configured number per tick. */
public class TileImprovedMAC extends CrazyAENetworkTileOC implements IUpgradeableObject, IGridTickable, ICraftingMachine {

    /**
     * Also the cap on counted cards, so the crafts-per-tick switch never sees more than 5.
     */
    public static final int UPGRADE_SLOTS = 5;

    private final IUpgradeInventory upgrades;
    private final IActionSource source = new MachineSource(this);
    /**
     * FIFO: crafts run in the order they were pushed.
     */
    private final Deque<QueuedCraft> queue = new ArrayDeque<>();
    /** Results the grid's storage did not take yet. */
    private final KeyCounter pendingOutputs = new KeyCounter();

    public TileImprovedMAC(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        // Card changes only save; the new crafts-per-tick value is read on the next tick.
        this.upgrades = UpgradeInventories.forMachine(state.m_60734_(), UPGRADE_SLOTS, this::saveChanges);
        // The tickable service lets the grid call getTickingRequest and tickingRequest; 32 is the
        // idle power draw.
        getMainNode()
                .setIdlePowerUsage(32d)
                .addService(IGridTickable.class, this);
    }

    @Override
    public IUpgradeInventory getUpgrades() {
        return upgrades;
    }

    /** Cards of any kind count. */
    public int getInstalledUpgrades() {
        // Sums stack sizes rather than slots, then caps the total; e.g. counts of 3 and 3 give 6,
        // which becomes 5.
        int count = 0;
        for (ItemStack stack : upgrades) {
            count += stack.m_41613_();
        }
        return Math.min(count, UPGRADE_SLOTS);
    }

    public int getCraftsPerTick() {
        var config = CrazyAEMachinesConfig.COMMON;
        // Each card count maps to its own config value; default covers 5, the highest
        // getInstalledUpgrades returns.
        return switch (getInstalledUpgrades()) {
            case 0 -> config.improvedMolecularAssemblerCraftsPerTickWithoutUpgrades.get();
            case 1 -> config.improvedMolecularAssemblerCraftsPerTickWith1Upgrade.get();
            case 2 -> config.improvedMolecularAssemblerCraftsPerTickWith2Upgrades.get();
            case 3 -> config.improvedMolecularAssemblerCraftsPerTickWith3Upgrades.get();
            case 4 -> config.improvedMolecularAssemblerCraftsPerTickWith4Upgrades.get();
            default -> config.improvedMolecularAssemblerCraftsPerTickWith5Upgrades.get();
        };
    }

    public int getMaxQueueSize() {
        return CrazyAEMachinesConfig.COMMON.improvedMolecularAssemblerMaxQueueSize.get();
    }

    public int getQueuedCrafts() {
        return queue.size();
    }

    /** Pattern providers find the assembler as a crafting machine. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == Capabilities.CRAFTING_MACHINE ? LazyOptional.of(() -> this).cast() : super.getCapability(cap, side);
    }

    @Override
    public boolean acceptsPlans() {
        // With a maximum of 8, the ninth push is refused until a tick drains the queue.
        return queue.size() < getMaxQueueSize();
    }

    @Override
    public boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputs, Direction ejectionDirection) {
        // Refused pushes leave the inputs with the caller.
        if (!(patternDetails instanceof IMolecularAssemblerSupportedPattern) || !acceptsPlans()) {
            return false;
        }

        List<GenericStack> stacks = new ArrayList<>();
        // Flattens the per-slot counters into one list and drops non-positive entries. Slot
        // positions are lost, since collectResults matches inputs to slots by key.
        for (var counter : inputs) {
            for (var entry : counter) {
                if (entry.getLongValue() > 0) {
                    stacks.add(new GenericStack(entry.getKey(), entry.getLongValue()));
                }
            }
        }
        // The decoded details are kept so the craft runs without decoding; only the definition
        // survives saving.
        queue.addLast(new QueuedCraft(patternDetails.getDefinition(), patternDetails, stacks));
        saveChanges();
        // Wakes the node, which sleeps while the queue and pending results are empty.
        getMainNode().ifPresent((grid, node) -> grid.getTickManager().alertDevice(node));
        return true;
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Interval of exactly one tick; it starts asleep only when nothing is queued or pending.
        return new TickingRequest(1, 1, queue.isEmpty() && pendingOutputs.isEmpty(), true);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // Nothing new is made while earlier results wait.
        if (!getMainNode().isActive() || !flushOutputs()) {
            return TickRateModulation.SLOWER;
        }

        // A fixed number per call, however long the node slept.
        int crafts = Math.min(getCraftsPerTick(), queue.size());
        for (int i = 0; i < crafts; i++) {
            var craft = queue.pollFirst();
            // Returns null when the level is missing or the saved pattern fails to decode.
            var details = craft.details(m_58904_());
            if (details != null) {
                collectResults(details, craft.inputs, pendingOutputs);
            } else {
                // The pattern no longer decodes: give the inputs back.
                for (var input : craft.inputs) {
                    // Refunded inputs take the same path as results, so they return to grid
                    // storage.
                    pendingOutputs.add(input.what(), input.amount());
                }
            }
            addCompletedOperations();
        }
        if (crafts > 0) {
            // Saves only when the queue changed.
            saveChanges();
        }
        // Flushes at once so this tick's results can reach storage now. Anything that does not fit
        // blocks new crafts on the next call.
        flushOutputs();

        // URGENT keeps ticking while work remains; SLEEP waits for the next push to wake it.
        return queue.isEmpty() && pendingOutputs.isEmpty() ? TickRateModulation.SLEEP : TickRateModulation.URGENT;
    }

    /** The pattern's outputs plus what is left of each input (e.g. an empty bucket). */
    private static void collectResults(IPatternDetails details, List<GenericStack> inputs, KeyCounter out) {
        // Outputs are added once per craft, at the pattern's own amounts.
        for (var output : details.getOutputs()) {
            out.add(output.what(), output.amount());
        }
        for (var input : inputs) {
            for (var slot : details.getInputs()) {
                // Each input counts toward the first slot that takes its key only, because of the
                // break.
                if (accepts(slot, input.what())) {
                    AEKey remaining = slot.getRemainingKey(input.what());
                    if (remaining != null) {
                        // E.g. 3 water buckets, with an amount per unit of 1, leave 3 empty
                        // buckets.
                        out.add(remaining, input.amount() / input.what().getAmountPerUnit());
                    }
                    break;
                }
            }
        }
    }

    /**
     * Exact key equality, so a key that differs only in tags does not match.
     */
    private static boolean accepts(IPatternDetails.IInput slot, AEKey what) {
        for (var possible : slot.getPossibleInputs()) {
            if (possible.what().equals(what)) {
                return true;
            }
        }
        return false;
    }

    /** Moves pending results into the grid's storage; true when none are left. */
    private boolean flushOutputs() {
        // Saves when insertIntoGrid returns true. The result still depends only on whether
        // anything is left, so a partial insert returns false and holds back new crafts.
        if (!pendingOutputs.isEmpty() && Utils.insertIntoGrid(pendingOutputs, getMainNode().getGrid(), source)) {
            saveChanges();
        }
        return pendingOutputs.isEmpty();
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        upgrades.writeToNBT(data, "upgrades");

        CompoundTag queueTag = new CompoundTag();
        int i = 0;
        for (var craft : queue) {
            // Crafts without a definition are left out.
            if (craft.definition == null) {
                continue; // cannot be decoded again after loading
            }
            CompoundTag craftTag = new CompoundTag();
            craftTag.m_128365_("pattern", craft.definition.toTag());
            writeStacks(craftTag, "inputs", craft.inputs);
            // i counts only the written entries, so keys run from #0 to #size-1 with no gaps, as
            // loadTag expects.
            queueTag.m_128365_("#" + i++, craftTag);
        }
        queueTag.m_128405_("size", i);
        data.m_128365_("queue", queueTag);

        // Converted to a list to reuse the writeStacks format.
        List<GenericStack> pending = new ArrayList<>();
        for (var entry : pendingOutputs) {
            pending.add(new GenericStack(entry.getKey(), entry.getLongValue()));
        }
        writeStacks(data, "pendingOutputs", pending);
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        upgrades.readFromNBT(data, "upgrades");

        // Cleared first so a reload replaces the queue instead of appending to it.
        queue.clear();
        CompoundTag queueTag = data.m_128469_("queue");
        int size = queueTag.m_128451_("size");
        for (int i = 0; i < size; i++) {
            CompoundTag craftTag = queueTag.m_128469_("#" + i);
            AEItemKey definition = AEItemKey.fromTag(craftTag.m_128469_("pattern"));
            if (definition != null) {
                // Decoded when the craft runs, once the level is known.
                queue.addLast(new QueuedCraft(definition, null, readStacks(craftTag, "inputs")));
            }
        }

        pendingOutputs.clear();
        for (var stack : readStacks(data, "pendingOutputs")) {
            pendingOutputs.add(stack.what(), stack.amount());
        }
    }

    /**
     * Layout: one compound with entries "#0" to "#n-1" plus a "size" count.
     */
    private static void writeStacks(CompoundTag data, String name, List<GenericStack> stacks) {
        CompoundTag tag = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            tag.m_128365_("#" + i, GenericStack.writeTag(stacks.get(i)));
        }
        tag.m_128405_("size", stacks.size());
        data.m_128365_(name, tag);
    }

    private static List<GenericStack> readStacks(CompoundTag data, String name) {
        List<GenericStack> result = new ArrayList<>();
        CompoundTag tag = data.m_128469_(name);
        int size = tag.m_128451_("size");
        for (int i = 0; i < size; i++) {
            var stack = GenericStack.readTag(tag.m_128469_("#" + i));
            // Unreadable entries are skipped, so the list can be shorter than size.
            if (stack != null) {
                result.add(stack);
            }
        }
        return result;
    }

    /** Drops the cards, unfinished crafts' inputs and pending results (items only). */
    @Override
    public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        super.addAdditionalDrops(level, pos, drops);
        upgrades.forEach(drops::add);
        // Summing by key merges one item across several crafts before it is split into stacks.
        KeyCounter leftovers = new KeyCounter();
        for (var craft : queue) {
            for (var input : craft.inputs) {
                leftovers.add(input.what(), input.amount());
            }
        }
        leftovers.addAll(pendingOutputs);
        for (var entry : leftovers) {
            // Only item keys drop; other kinds such as fluids are not turned into stacks.
            if (entry.getKey() instanceof AEItemKey item) {
                long left = entry.getLongValue();
                while (left > 0) {
                    // Splits by max stack size; e.g. 150 of an item that stacks to 64 gives 64, 64
                    // and 22.
                    int count = (int) Math.min(left, item.getItem().m_41459_());
                    drops.add(item.toStack(count));
                    left -= count;
                }
            }
        }
    }

    @Override
    public void m_6211_() {
        super.m_6211_();
        upgrades.clear();
        // The queue and pending results are emptied along with the cards.
        queue.clear();
        pendingOutputs.clear();
    }

    @Override
    public AECableType getCableConnectionType(Direction dir) {
        return AECableType.COVERED;
    }

    /** One pushed craft; the pattern is decoded lazily after a reload. */
    private static final class QueuedCraft {
        /**
         * Null when the pushed pattern had no definition; such a craft is not saved.
         */
        @Nullable
        final AEItemKey definition;
        @Nullable
        IPatternDetails details;
        final List<GenericStack> inputs;

        QueuedCraft(@Nullable AEItemKey definition, @Nullable IPatternDetails details, List<GenericStack> inputs) {
            this.definition = definition;
            this.details = details;
            this.inputs = inputs;
        }

        @Nullable
        IPatternDetails details(@Nullable Level level) {
            // Decodes at most once after a successful decode; a failed decode leaves details null.
            if (details == null && definition != null && level != null) {
                details = PatternDetailsHelper.decodePattern(definition, level);
            }
            return details;
        }
    }
}
