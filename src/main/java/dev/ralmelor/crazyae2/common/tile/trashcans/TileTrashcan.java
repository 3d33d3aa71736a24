/*
 * Extracts and discards matching contents from the network's ME storage on each grid tick, driven
 * by a filter of up to 72 keys that only allows what the trashcan kind accepts. Changing the
 * filter saves the tile and wakes its tick service, so an empty filter can sleep without missing
 * new entries. Each tick turns the configured base rate and the installed stacks cards into an
 * operation budget, then spends it on powered extractions, one configured key after another. The
 * filter and upgrades are stored under their own tag keys, and installed cards drop when the block
 * is broken.
 */
package dev.ralmelor.crazyae2.common.tile.trashcans;

import appeng.api.config.Actionable;
import appeng.api.networking.GridFlags;
import appeng.api.networking.IGridNode;
import appeng.api.networking.energy.IEnergyService;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.stacks.AEKey;
import appeng.api.storage.MEStorage;
import appeng.api.storage.StorageHelper;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.api.upgrades.UpgradeInventories;
import appeng.api.util.AECableType;
import appeng.me.helpers.MachineSource;
import appeng.util.ConfigInventory;

import dev.ralmelor.crazyae2.common.definitions.CrazyItems;
import dev.ralmelor.crazyae2.common.enums.TrashcanType;
import dev.ralmelor.crazyae2.common.tile.base.CrazyAENetworkTileOC;
import dev.ralmelor.crazyae2.core.config.CrazyAEConfig;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TileTrashcan extends CrazyAENetworkTileOC implements IUpgradeableObject, IGridTickable {

    public static final int CONFIG_SLOTS = 72;

    private final TrashcanType kind;
    private final ConfigInventory config;
    private final IUpgradeInventory upgrades;
    /**
     * One machine source is reused for every extraction, so the network sees each removal as
     * coming from this block.
     */
    private final IActionSource source = new MachineSource(this);

    public TileTrashcan(BlockEntityType<?> type, BlockPos pos, BlockState state, TrashcanType kind) {
        super(type, pos, state);
        this.kind = kind;
        // Only keys the kind accepts can be placed in the filter, and every change runs
        // onConfigChanged.
        this.config = ConfigInventory.configTypes(kind::accepts, CONFIG_SLOTS, this::onConfigChanged);
        this.upgrades = UpgradeInventories.forMachine(state.m_60734_(), 4, this::saveChanges);
        // Registering the tick service is what makes the grid call getTickingRequest and
        // tickingRequest.
        getMainNode()
                .setFlags(GridFlags.REQUIRE_CHANNEL)
                .setIdlePowerUsage(4d)
                .addService(IGridTickable.class, this);
    }

    public TrashcanType getKind() {
        return kind;
    }

    public ConfigInventory getConfig() {
        return config;
    }

    @Override
    public IUpgradeInventory getUpgrades() {
        return upgrades;
    }

    /**
     * Operations per tick: the configured base, multiplied by four for each installed stacks card, counting at most
     * four cards.
     */
    public long getOperationsPerTick() {
        long ops = CrazyAEConfig.COMMON.trashcanBaseOperations.get();
        int stacks = upgrades.getInstalledUpgrades(CrazyItems.STACKS_CARD.get());
        // Each card shifts left by two more bits: a base of 8 with two cards gives 8 << 4 = 128,
        // and five cards count as four, giving 8 << 8 = 2048.
        return ops << (2 * Math.min(stacks, 4));
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Ticks every 1 to 20 game ticks, starts asleep when the filter is empty, and can be woken
        // by an alert.
        return new TickingRequest(1, 20, config.isEmpty(), true);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        // An inactive node with filters backs off instead of sleeping, so it resumes on its own.
        if (!getMainNode().isActive()) return config.isEmpty() ? TickRateModulation.SLEEP : TickRateModulation.SLOWER;
        if (config.isEmpty()) return TickRateModulation.SLEEP;

        var grid = getMainNode().getGrid();
        if (grid == null) return TickRateModulation.SLOWER;

        MEStorage storage = grid.getStorageService().getInventory();
        IEnergyService energy = grid.getEnergyService();

        // The budget grows with elapsed ticks, so slower tick rates remove about the same amount
        // over time: 16 ops over 20 ticks gives 320.
        long budget = getOperationsPerTick() * Math.max(1, ticksSinceLastCall);
        boolean didWork = false;

        for (int i = 0; i < config.size() && budget > 0; i++) {
            AEKey key = config.getKey(i);
            // Skips keys the kind does not accept, such as entries read back from a saved tag.
            if (key == null || !kind.accepts(key)) continue;

            long amount = budget * key.getAmountPerOperation();
            long removed = StorageHelper.poweredExtraction(energy, storage, key, amount, source, Actionable.MODULATE);
            if (removed > 0) {
                didWork = true;
                // The budget is charged in whole operations, at least one: removing 500 units at
                // 1000 per operation still costs 1.
                budget -= Math.max(1, removed / key.getAmountPerOperation());
                addCompletedOperations((double) removed / key.getAmountPerOperation());
            }
        }

        // Working speeds ticking up; finding nothing slows it down.
        return didWork ? TickRateModulation.URGENT : TickRateModulation.SLOWER;
    }

    public void onConfigChanged() {
        saveChanges();
        // Wakes a sleeping node so a filter that was empty starts ticking.
        getMainNode().ifPresent((grid, node) -> grid.getTickManager().alertDevice(node));
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        config.writeToChildTag(data, "config");
        upgrades.writeToNBT(data, "upgrades");
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        config.readFromChildTag(data, "config");
        upgrades.readFromNBT(data, "upgrades");
    }

    @Override
    public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        super.addAdditionalDrops(level, pos, drops);
        // Empty upgrade slots are skipped.
        for (var stack : upgrades) {
            if (!stack.m_41619_()) {
                drops.add(stack);
            }
        }
    }

    @Override
    public void m_6211_() {
        super.m_6211_();
        upgrades.clear();
    }

    @Override
    public AECableType getCableConnectionType(Direction dir) {
        return AECableType.SMART;
    }
}
