/*
 * Crafting-units combiner that also serves the grid as a crafting provider from its own pattern
 * inventory, each slot holding one encoded pattern. The offered pattern list is decoded lazily
 * with the level and rebuilt only after the pattern inventory changes, which also asks the grid to
 * re-read the provider. pushPattern and pushBatch finish at once: they add the outputs and input
 * leftovers to pendingOutputs. Each tick flushes those into grid storage before the parent's tick
 * runs. Patterns and pending results persist in NBT.
 */
package dev.ralmelor.crazyae2.common.tile.crafting;

import appeng.api.crafting.IPatternDetails;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.inventories.InternalInventory;
import appeng.api.networking.IGridNode;
import appeng.api.networking.crafting.ICraftingProvider;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;
import appeng.api.stacks.KeyCounter;
import appeng.api.storage.ISubMenuHost;
import appeng.me.helpers.MachineSource;
import appeng.menu.ISubMenu;
import appeng.menu.locator.MenuLocators;
import appeng.util.inv.filter.IAEItemFilter;

import dev.ralmelor.crazyae2.common.containers.implementations.ContainerQuantumCPU;
import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.interfaces.crafting.IQuantumCraftingProvider;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.common.util.Utils;
import dev.ralmelor.crazyae2.common.util.inv.CrazyAEInternalInv;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import it.unimi.dsi.fastutil.objects.Object2LongMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** A crafting units combiner with 1024 patterns that crafts pushed batches of any size at once. */
public class TileQuantumCPU extends TileCraftingUnitsCombiner implements ISubMenuHost, IQuantumCraftingProvider {

    public static final int PATTERN_SLOTS = ContainerQuantumCPU.PAGES * ContainerQuantumCPU.SLOTS_PER_PAGE;


    private final CrazyAEInternalInv patterns;
    private final IActionSource source = new MachineSource(this);
    /** Results that have not reached the grid's storage yet. */
    private final KeyCounter pendingOutputs = new KeyCounter();

    private List<IPatternDetails> patternDetails = Collections.emptyList();
    /** Decoding needs the level, so the list is rebuilt lazily. */
    private boolean patternsChanged = true;

    public TileQuantumCPU(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, TileCraftingUnitsCombiner.SLOTS, 4096.0);
        // One item per slot.
        this.patterns = new CrazyAEInternalInv(this, PATTERN_SLOTS, 1);
        this.patterns.setFilter(new PatternFilter());
        // As a provider service, the grid asks getAvailablePatterns for patterns and pushes crafts
        // here.
        getMainNode().addService(ICraftingProvider.class, this);
    }

    public InternalInventory getPatternsInv() {
        return patterns;
    }

    public void openMenu(Player player) {
        ContainerOpener.open(CrazyContainers.QUANTUM_CPU.get(), player, MenuLocators.forBlockEntity(this));
    }

    @Override
    public void returnToMainMenu(Player player, ISubMenu subMenu) {
        ContainerOpener.returnTo(CrazyContainers.QUANTUM_CPU.get(), player, subMenu.getLocator());
    }

    @Override
    public ItemStack getMainMenuIcon() {
        return new ItemStack(CrazyBlocks.QUANTUM_CPU.get());
    }

    @Override
    public void onChangeInventory(InternalInventory inv, int slot) {
        // Pattern changes skip the parent's handler. They mark the list stale and ask the grid to
        // re-read the provider.
        if (inv == patterns) {
            patternsChanged = true;
            ICraftingProvider.requestUpdate(getMainNode());
            return;
        }
        super.onChangeInventory(inv, slot);
    }

    private static class PatternFilter implements IAEItemFilter {
        @Override
        public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
            return PatternDetailsHelper.isEncodedPattern(stack);
        }
    }

    @Override
    public List<IPatternDetails> getAvailablePatterns() {
        Level level = m_58904_();
        // The flag stays set, so decoding happens on the first call that has a level.
        if (level == null) {
            return Collections.emptyList();
        }
        if (patternsChanged) {
            List<IPatternDetails> decoded = new ArrayList<>();
            for (ItemStack stack : patterns) {
                IPatternDetails details = PatternDetailsHelper.decodePattern(stack, level);
                // Two copies of one pattern are offered once.
                if (details != null && !decoded.contains(details)) {
                    decoded.add(details);
                }
            }
            // The unmodifiable list is returned as is until the next pattern change.
            patternDetails = Collections.unmodifiableList(decoded);
            patternsChanged = false;
        }
        return patternDetails;
    }

    /** As a provider it is never busy (unlike its own CPU cluster, see isClusterBusy). */
    @Override
    public boolean isBusy() {
        return false;
    }

    private boolean canCraft(IPatternDetails details) {
        // A pattern removed from the inventory is no longer offered, so pushes of it are refused.
        return getMainNode().isActive() && getAvailablePatterns().contains(details);
    }

    /** One craft: queues the outputs and what is left of the inputs (e.g. empty buckets). */
    @Override
    public boolean pushPattern(IPatternDetails patternDetails, KeyCounter[] inputHolder) {
        if (!canCraft(patternDetails)) {
            return false;
        }
        for (GenericStack out : patternDetails.getOutputs()) {
            pendingOutputs.add(out.what(), out.amount());
        }
        IPatternDetails.IInput[] inputs = patternDetails.getInputs();
        // Pattern input i is paired with counter i, and the loop stops at the shorter array.
        for (int i = 0; i < inputs.length && i < inputHolder.length; i++) {
            for (Object2LongMap.Entry<AEKey> used : inputHolder[i]) {
                AEKey remaining = inputs[i].getRemainingKey(used.getKey());
                if (remaining != null) {
                    // One container per input unit, as QuantumBatchExecutor counts them.
                    pendingOutputs.add(remaining, used.getLongValue() / unitAmount(inputs[i], used.getKey()));
                }
            }
        }
        saveChanges();
        return true;
    }

    /** The amount of the key that makes one unit of the input (at least 1). */
    private static long unitAmount(IPatternDetails.IInput input, AEKey key) {
        // Falls back to the first possible input's amount, then to 1; max(1, …) keeps the division
        // above from dividing by zero.
        GenericStack[] possible = input.getPossibleInputs();
        for (GenericStack stack : possible) {
            if (stack.what().equals(key)) {
                // E.g. a fluid input of 1000 with 3000 used gives 3 leftovers; a bucket item of
                // amount 1 with 4 used gives 4.
                return Math.max(1, stack.amount());
            }
        }
        return possible.length > 0 ? Math.max(1, possible[0].amount()) : 1;
    }

    /** A whole batch: QuantumBatchExecutor passes its outputs and container items; both are queued. */
    @Override
    public boolean pushBatch(IPatternDetails patternDetails, long batchCount, KeyCounter outputs,
                             KeyCounter containerItems) {
        // A zero or negative batch is refused before any counter changes.
        if (batchCount <= 0 || !canCraft(patternDetails)) {
            return false;
        }
        // Amounts are added as passed; batchCount is only checked to be positive.
        pendingOutputs.addAll(outputs);
        pendingOutputs.addAll(containerItems);
        saveChanges();
        return true;
    }

    /** Inserts the queued results into the grid's storage; what does not fit stays queued. */
    @Override
    public void flushOutputs() {
        // Anything the grid does not take stays in pendingOutputs for the next tick.
        if (!pendingOutputs.isEmpty() && Utils.insertIntoGrid(pendingOutputs, getMainNode().getGrid(), source)) {
            saveChanges();
        }
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // Results are flushed before the parent's tick each time.
        flushOutputs();
        return super.tickingRequest(node, ticksSinceLastCall);
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        patterns.writeToNBT(data, "patterns");
        CompoundTag pending = new CompoundTag();
        int i = 0;
        for (Object2LongMap.Entry<AEKey> entry : pendingOutputs) {
            // Only positive entries are written, under keys #0 upward. loadTag reads every key, so
            // no size entry is needed.
            if (entry.getLongValue() > 0) {
                pending.m_128365_("#" + i++, GenericStack.writeTag(new GenericStack(entry.getKey(), entry.getLongValue())));
            }
        }
        data.m_128365_("pendingOutputs", pending);
    }

    @Override
    public void loadTag(CompoundTag data) {
        // The pattern and pending data are restored before the parent's data.
        patterns.readFromNBT(data, "patterns");
        // Forces a rebuild of the offered list from the loaded patterns.
        patternsChanged = true;
        // Cleared first so a reload replaces rather than adds.
        pendingOutputs.clear();
        CompoundTag pending = data.m_128469_("pendingOutputs");
        for (String key : pending.m_128431_()) {
            GenericStack stack = GenericStack.readTag(pending.m_128469_(key));
            if (stack != null) {
                pendingOutputs.add(stack.what(), stack.amount());
            }
        }
        super.loadTag(data);
    }

    @Override
    public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        super.addAdditionalDrops(level, pos, drops);
        // Only the pattern inventory is added here.
        patterns.forEach(drops::add);
    }

    @Override
    public void m_6211_() {
        super.m_6211_();
        patterns.clear();
    }
}
