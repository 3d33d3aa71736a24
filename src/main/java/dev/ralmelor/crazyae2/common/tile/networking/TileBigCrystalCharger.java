/*
 * Charges chargeable items from nine input slots into nine output slots in batches, driven by the
 * grid's ticker. On each tick, tickingRequest simulates charge to size the current batch and pays
 * power for that tick's share of progress. It then advances progress toward MAX_PROGRESS, and when
 * a cycle completes, charge runs for real and progress resets. Upgrade cards set both the batch
 * size and the progress step, and progress is the only state kept across ticks.
 */
package dev.ralmelor.crazyae2.common.tile.networking;

import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.inventories.InternalInventory;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.util.AECableType;
import appeng.blockentity.misc.ChargerRecipes;
import appeng.menu.locator.MenuLocators;
import appeng.util.inv.AppEngInternalInventory;
import appeng.util.inv.filter.IAEItemFilter;

import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.tile.base.CrazyUpgradeableInvTile;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Improved crystal charger: charges a batch per cycle, paying power with each tick's progress. */
public class TileBigCrystalCharger extends CrazyUpgradeableInvTile implements IGridTickable {

    /**
     * Slots 0 to 8 of inv are inputs and slots 9 to 17 are outputs; charge and addOutput both rely
     * on this split.
     */
    public static final int INPUT_SLOTS = 9;
    public static final int OUTPUT_SLOTS = 9;
    /** 5 stacks, 5 improved speed, 1 advanced speed card. */
    public static final int UPGRADE_SLOTS = 11;
    public static final int MAX_PROGRESS = 100;
    /** Energy to charge one item, as AE2's charger spends. */
    public static final double POWER_PER_ITEM = 1600;

    /**
     * One inventory of 18 slots, each holding up to 64. The filter lets items in only through
     * input slots, and only when ChargerRecipes accepts them, so every insert into an output slot
     * is refused.
     */
    private final AppEngInternalInventory inv = new AppEngInternalInventory(this, INPUT_SLOTS + OUTPUT_SLOTS, 64,
            new IAEItemFilter() {
                @Override
                public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
                    return slot < INPUT_SLOTS && ChargerRecipes.allowInsert(m_58904_(), stack);
                }
            });
    /**
     * Progress of the current cycle, from 0 up to MAX_PROGRESS; it is reset to 0 when a cycle
     * finishes or nothing can be charged, and it is saved with the block.
     */
    private int progress;

    public TileBigCrystalCharger(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state, UPGRADE_SLOTS);
        getMainNode()
                .setFlags(GridFlags.REQUIRE_CHANNEL)
                .setIdlePowerUsage(16d)
                .addService(IGridTickable.class, this);
    }

    public void openMenu(Player player) {
        ContainerOpener.open(CrazyContainers.IMPROVED_CRYSTAL_CHARGER.get(), player, MenuLocators.forBlockEntity(this));
    }

    @Override
    public InternalInventory getInternalInventory() {
        return inv;
    }

    public int getCurrentProgress() {
        return progress;
    }

    public int getMaxProgress() {
        return MAX_PROGRESS;
    }

    /** 8 items a cycle, doubled by each stacks card. */
    public int getItemsPerCycle() {
        // The shift doubles the count per card: no stacks cards gives 8, two give 32, and all five
        // give 256.
        return 8 << upgrades.getInstalledUpgrades(CrazyItems.STACKS_CARD.get());
    }

    /** 5, plus 5 per improved speed card, times 4 with the advanced speed card. */
    public int getProgressPerTick() {
        // With no improved cards this is 5, so a cycle of 100 takes 20 ticks. Five cards give 30,
        // and the advanced card makes that 120, which tickingRequest clamps to what remains of the
        // cycle.
        int step = 5 * (1 + upgrades.getInstalledUpgrades(CrazyItems.IMPROVED_SPEED_CARD.get()));
        if (upgrades.isInstalled(CrazyItems.ADVANCED_SPEED_CARD.get())) {
            step *= 4;
        }
        return step;
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Asks for a tick every tick and starts asleep when the simulated charge finds nothing to
        // do; the last flag lets the node be woken again.
        return new TickingRequest(1, 1, charge(getItemsPerCycle(), true) == 0, true);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // The batch is re-sized every tick, since inputs and free output space can change between
        // ticks.
        int batch = charge(getItemsPerCycle(), true);
        // Nothing can be charged, so any partial progress is abandoned and the ticker sleeps.
        if (batch == 0) {
            setProgress(0);
            return TickRateModulation.SLEEP;
        }
        var grid = getMainNode().getGrid();
        // Without a grid, or while the node is inactive, progress is kept and the ticker backs
        // off.
        if (grid == null || !getMainNode().isActive()) {
            return TickRateModulation.SLOWER;
        }

        // Clamped so the last tick of a cycle pays only for the progress it still needs: from 90
        // with a step of 30, it takes 10.
        int step = Math.min(getProgressPerTick(), MAX_PROGRESS - progress);
        // Power for this tick's fraction of the batch. A batch of 8 at a step of 5 gives 8 × 1600
        // × 5 / 100 = 640, so a whole cycle of that batch costs 12,800.
        double power = batch * POWER_PER_ITEM * step / MAX_PROGRESS;
        var energy = grid.getEnergyService();
        // Simulating first means a short supply stalls progress without draining part of the
        // power, and the small tolerance absorbs floating-point rounding. SAME retries next tick
        // at the same rate.
        if (energy.extractAEPower(power, Actionable.SIMULATE, PowerMultiplier.CONFIG) < power - 0.0001) {
            return TickRateModulation.SAME;
        }
        energy.extractAEPower(power, Actionable.MODULATE, PowerMultiplier.CONFIG);

        if (progress + step >= MAX_PROGRESS) {
            // Charges at most the batch simulated this tick and records the count actually charged
            // as completed operations.
            addCompletedOperations(charge(batch, false));
            setProgress(0);
        } else {
            setProgress(progress + step);
        }
        return TickRateModulation.URGENT;
    }

    /**
     * Saves only on an actual change, so repeated resets to 0 cost nothing.
     */
    private void setProgress(int value) {
        if (progress != value) {
            progress = value;
            saveChanges();
        }
    }

    /** Charges up to maxItems inputs into the output slots (or only counts them); returns the count. */
    private int charge(int maxItems, boolean simulate) {
        Level level = m_58904_();
        // A scratch array of every slot lets the same pass serve simulation, because inv itself is
        // only written in the non-simulated branch below.
        ItemStack[] stacks = new ItemStack[inv.size()];
        for (int i = 0; i < stacks.length; i++) {
            stacks[i] = inv.getStackInSlot(i).m_41777_();
        }

        int left = maxItems;
        // Inputs are taken in slot order until maxItems are charged, so later slots may get
        // nothing in a cycle.
        for (int in = 0; in < INPUT_SLOTS && left > 0; in++) {
            var recipe = ChargerRecipes.findRecipe(level, stacks[in]);
            if (recipe == null) {
                continue;
            }
            var result = recipe.getResultItem();
            // Each input item yields one result. For example, with left at 8 and 12 items in the
            // slot, 8 are tried.
            int wanted = Math.min(left, stacks[in].m_41613_());
            int done = 0;
            // A fresh result stack is made for each item because addOutput may keep the stack it
            // is given in the array. The first failure ends the slot, since outputs then have no
            // room for this result.
            while (done < wanted && addOutput(stacks, result.m_41777_())) {
                done++;
            }
            // Removes from the scratch input only the items whose results found room.
            stacks[in].m_41774_(done);
            left -= done;
        }

        // For example, maxItems of 8 with 3 left over gives 5 charged.
        int charged = maxItems - left;
        if (!simulate && charged > 0) {
            for (int i = 0; i < stacks.length; i++) {
                // Only slots that now differ from inv are written back.
                if (!ItemStack.m_41728_(stacks[i], inv.getStackInSlot(i))) {
                    inv.setItemDirect(i, stacks[i].m_41619_() ? ItemStack.f_41583_ : stacks[i]);
                }
            }
        }
        return charged;
    }

    /** Puts one result into the output part of stacks; false when it does not fit whole. */
    private boolean addOutput(ItemStack[] stacks, ItemStack result) {
        for (int out = INPUT_SLOTS; out < stacks.length; out++) {
            var there = stacks[out];
            // Room per slot is the lower of the slot limit and the result's m_41741_ value.
            int limit = Math.min(inv.getSlotLimit(out), result.m_41741_());
            // A stack already in an output slot is topped up first when m_150942_ pairs it with
            // the result and the whole result fits under the limit. For example, 63 plus 1 under a
            // limit of 64 merges, and the next result then needs another slot.
            if (!there.m_41619_() && ItemStack.m_150942_(there, result)
                    && there.m_41613_() + result.m_41613_() <= limit) {
                there.m_41769_(result.m_41613_());
                return true;
            }
        }
        // The second pass puts the result into the first empty output slot, handing the stack
        // itself to the array.
        for (int out = INPUT_SLOTS; out < stacks.length; out++) {
            if (stacks[out].m_41619_()) {
                stacks[out] = result;
                return true;
            }
        }
        // No room anywhere; a result is never split across slots.
        return false;
    }

    @Override
    public void m_183515_(CompoundTag data) {
        // Stores progress under the "progress" key next to the parent's data, so a part-done cycle
        // survives reloading; loadTag reads the same key back.
        super.m_183515_(data);
        data.m_128405_("progress", progress);
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        progress = data.m_128451_("progress");
    }

    @Override
    public AECableType getCableConnectionType(Direction dir) {
        return AECableType.COVERED;
    }
}
