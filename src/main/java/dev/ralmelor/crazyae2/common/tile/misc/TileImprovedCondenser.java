/*
 * Condenser block entity that destroys everything given to it and turns the amount into stored
 * worth. Items arrive through a one-slot input that always looks empty and credits a stack's count
 * on the server; ME inserts credit the amount divided by the key's amount per operation. addPower
 * caps the total at the storage limit. Then, in matter-ball or singularity mode, it spends the
 * mode's required worth per output into nine slots that only the condenser fills. Mode, worth,
 * outputs and component persist in NBT.
 */
package dev.ralmelor.crazyae2.common.tile.misc;

import appeng.api.config.Actionable;
import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import appeng.api.implementations.items.IStorageComponent;
import appeng.api.inventories.InternalInventory;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEKey;
import appeng.api.storage.MEStorage;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.blockentity.AEBaseBlockEntity;
import appeng.capabilities.Capabilities;
import appeng.core.definitions.AEItems;
import appeng.util.inv.AppEngInternalInventory;
import appeng.util.inv.InternalInventoryHost;
import appeng.util.inv.filter.IAEItemFilter;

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

/** Improved condenser: destroys input for its worth (1 per item, 8 per bucket), paid out by mode. */
public class TileImprovedCondenser extends AEBaseBlockEntity implements IConfigurableObject, InternalInventoryHost {

    public static final int OUTPUT_SLOTS = 9;
    /** Worth the condenser holds by itself: four singularities. */
    public static final double BUILT_IN_STORAGE = 4d * CondenserOutput.SINGULARITY.requiredPower;
    /** As in AE2, a storage component adds its bytes times this. */
    public static final int BYTE_MULTIPLIER = 8;

    /**
     * Starts in trash mode; each setting change runs onConfigChanged.
     */
    private final IConfigManager cm = IConfigManager.builder(this::onConfigChanged)
            .registerSetting(Settings.CONDENSER_OUTPUT, CondenserOutput.TRASH)
            .build();
    private final InternalInventory inputInv = new VoidInventory();
    /**
     * The filter refuses every insert, so other code can only take outputs out.
     */
    private final AppEngInternalInventory outputInv = new AppEngInternalInventory(this, OUTPUT_SLOTS, 64,
            new IAEItemFilter() {
                @Override
                public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
                    return false;
                }
            });
    /**
     * One slot for a single storage component that raises the cap.
     */
    private final AppEngInternalInventory componentInv = new AppEngInternalInventory(this, 1, 1,
            new IAEItemFilter() {
                @Override
                public boolean allowInsert(InternalInventory inv, int slot, ItemStack stack) {
                    return stack.m_41720_() instanceof IStorageComponent sc && sc.isStorageComponent(stack);
                }
            });
    private final MEStorage meStorage = new CondenserStorage();

    /**
     * Kept between 0 and getStorage() by addPower.
     */
    private double storedPower;
    /** Set while outputs are being made, so the output slots' change callback does not re-enter. */
    private boolean producing;

    public TileImprovedCondenser(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public IConfigManager getConfigManager() {
        return cm;
    }

    public CondenserOutput getMode() {
        return cm.getSetting(Settings.CONDENSER_OUTPUT);
    }

    public InternalInventory getInputInventory() {
        return inputInv;
    }

    public InternalInventory getOutputInventory() {
        return outputInv;
    }

    public InternalInventory getComponentInventory() {
        return componentInv;
    }

    public MEStorage getMEStorage() {
        return meStorage;
    }

    /** Storage buses feed the condenser through its ME storage. */
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return cap == Capabilities.STORAGE ? LazyOptional.of(this::getMEStorage).cast() : super.getCapability(cap, side);
    }

    public double getStoredPower() {
        return storedPower;
    }

    /** Worth one output costs in the current mode; 0 for trash. */
    public double getRequiredPower() {
        return getMode().requiredPower;
    }

    public double getStorage() {
        double storage = BUILT_IN_STORAGE;
        for (var stack : componentInv) {
            if (stack.m_41720_() instanceof IStorageComponent sc && sc.isStorageComponent(stack)) {
                // E.g. a component reporting 1024 bytes adds 8192 on top of the built-in amount.
                storage += (double) sc.getBytes(stack) * BYTE_MULTIPLIER;
            }
        }
        return storage;
    }

    /** Adds worth (capped at the storage), then turns as much of it into outputs as fits. */
    public void addPower(double rawPower) {
        double before = storedPower;
        // Worth above the cap is lost, and a negative amount cannot take the total below 0. E.g. a
        // cap of 1000 with 990 stored and 20 added stays at 1000.
        storedPower = Math.max(0.0, Math.min(getStorage(), storedPower + rawPower));
        produceOutputs();
        // Saves only when the worth changed.
        if (storedPower != before) {
            saveChanges();
        }
    }

    private void produceOutputs() {
        // Writing a slot below calls back through onChangeInventory into addPower, and this guard
        // stops that nested run.
        if (producing) {
            return;
        }
        double required = getRequiredPower();
        ItemStack output = getOutput();
        // Trash mode has no cost and no output, so worth only builds up to the cap.
        if (required <= 0 || output.m_41619_()) {
            return;
        }
        producing = true;
        try {
            int slot;
            // Set directly: the output slots' filter keeps everyone else out.
            while (storedPower >= required && (slot = outputSlot(output)) >= 0) {
                storedPower -= required;
                var there = outputInv.getStackInSlot(slot);
                // An empty slot gets a copy of the output; otherwise its count grows by the
                // output's size.
                outputInv.setItemDirect(slot, there.m_41619_() ? output.m_41777_()
                        : there.m_255036_(there.m_41613_() + output.m_41613_()));
            }
        } finally {
            // The flag is cleared even if a slot write throws.
            producing = false;
        }
    }

    /** The first slot the stack merges into, else the first empty one; -1 if none. */
    private int outputSlot(ItemStack stack) {
        int empty = -1;
        // A mergeable slot wins over an earlier empty one; e.g. with slot 0 empty and slot 3
        // holding matter balls, slot 3 is used.
        for (int i = 0; i < OUTPUT_SLOTS; i++) {
            var there = outputInv.getStackInSlot(i);
            if (there.m_41619_()) {
                empty = empty < 0 ? i : empty;
            } else if (ItemStack.m_150942_(there, stack)
                    && there.m_41613_() + stack.m_41613_() <= Math.min(outputInv.getSlotLimit(i), there.m_41741_())) {
                return i;
            }
        }
        return empty;
    }

    private ItemStack getOutput() {
        return switch (getMode()) {
            case MATTER_BALLS -> AEItems.MATTER_BALL.stack();
            case SINGULARITY -> AEItems.SINGULARITY.stack();
            // Trash yields an empty stack, which stops production.
            case TRASH -> ItemStack.f_41583_;
        };
    }

    private void onConfigChanged() {
        saveChanges();
        // A new mode uses the worth already stored straight away.
        addPower(0);
    }

    @Override
    public void onChangeInventory(InternalInventory inv, int slot) {
        // Taken outputs make room and a changed component changes the cap: settle both now.
        addPower(0);
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        // The output mode is saved through the config manager.
        cm.writeToNBT(data);
        data.m_128347_("storedPower", storedPower);
        outputInv.writeToNBT(data, "output");
        componentInv.writeToNBT(data, "components");
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        cm.readFromNBT(data);
        // Read back as saved, without re-checking against the current storage.
        storedPower = data.m_128459_("storedPower");
        outputInv.readFromNBT(data, "output");
        componentInv.readFromNBT(data, "components");
    }

    @Override
    public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        super.addAdditionalDrops(level, pos, drops);
        for (var stack : outputInv) {
            drops.add(stack);
        }
        for (var stack : componentInv) {
            drops.add(stack);
        }
    }

    @Override
    public void m_6211_() {
        super.m_6211_();
        outputInv.clear();
        componentInv.clear();
    }

    /** One slot that always shows empty; a stack set into it is destroyed for its worth. */
    private class VoidInventory implements InternalInventory {
        @Override
        public int size() {
            // A single slot that always reads empty, so any inserter sees room.
            return 1;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return ItemStack.f_41583_;
        }

        @Override
        public void setItemDirect(int slot, ItemStack stack) {
            // Credits the stack count once, on the server; the stack is not kept anywhere.
            if (!stack.m_41619_() && !isClientSide()) {
                addPower(stack.m_41613_());
            }
        }
    }

    /** Destroys whatever is inserted: its worth is the amount in operations (1 item, 1/8 bucket). */
    private class CondenserStorage implements MEStorage {
        @Override
        public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
            // Non-positive amounts are declined with 0.
            if (amount <= 0) {
                return 0;
            }
            if (mode == Actionable.MODULATE) {
                // Only MODULATE credits worth; e.g. 1000 of a key with an amount per operation of
                // 125 adds 8. A simulation credits nothing.
                addPower((double) amount / what.getAmountPerOperation());
            }
            // Always reports the full amount as taken, even when the cap is reached, so any excess
            // is destroyed.
            return amount;
        }
    }
}
