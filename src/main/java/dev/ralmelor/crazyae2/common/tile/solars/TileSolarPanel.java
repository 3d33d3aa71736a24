package dev.ralmelor.crazyae2.common.tile.solars;

import appeng.api.config.AccessRestriction;
import appeng.api.config.Actionable;
import appeng.api.config.PowerMultiplier;
import appeng.api.networking.IGridNode;
import appeng.api.networking.energy.IAEPowerStorage;
import appeng.api.networking.events.GridPowerStorageStateChanged;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.blockentity.grid.AENetworkBlockEntity;

import dev.ralmelor.crazyae2.common.block.solars.SolarPanelBlock;
import dev.ralmelor.crazyae2.common.enums.SolarPanelTier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for solar panels.
 *
 * <p>An {@link IAEPowerStorage} that accumulates energy in the {@code stored} field while the
 * block above it can see the sky, persists it to NBT and offers it to the grid. Generation
 * rate depends on the tier and on whether it is day or night.
 *
 * @see SolarPanelTier
 */
public class TileSolarPanel extends AENetworkBlockEntity implements IAEPowerStorage, IGridTickable {

    private static final String NBT_STORED = "storedEnergy";

    private final SolarPanelTier tier;
    private double stored;
    private boolean wasEmpty = true;

    public TileSolarPanel(final BlockEntityType<?> type, final BlockPos pos, final BlockState state) {
        super(type, pos, state);

        // The tier comes from the block; fall back to BASIC for any other block class.
        if (state.m_60734_() instanceof SolarPanelBlock solarBlock) {
            this.tier = solarBlock.getTier();
        } else {
            this.tier = SolarPanelTier.BASIC;
        }

        getMainNode()
                .setFlags()
                .setIdlePowerUsage(0.0D)
                .addService(IAEPowerStorage.class, this)
                .addService(IGridTickable.class, this);
    }

    public SolarPanelTier getTier() {
        return this.tier;
    }

    @Override
    public TickingRequest getTickingRequest(final IGridNode node) {
        // Tick once a second, never sleeping.
        return new TickingRequest(20, 20, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(final IGridNode node, final int ticksSinceLastCall) {
        final Level level = this.m_58904_();
        // The block entity may tick before it has a level, so that tick is skipped.
        if (level == null) return TickRateModulation.SAME;

        // Panel only works if the block above it can see the sky.
        final BlockPos above = this.m_58899_().m_7494_();
        // A panel under cover keeps its stored energy and keeps ticking, so it resumes as soon as
        // the sky is clear.
        if (!level.m_45527_(above)) return TickRateModulation.SAME;

        final double perTick = level.m_46461_() ? this.tier.getGenPerTickDay() : this.tier.getGenPerTickNight();
        final double before = this.stored;
        // Generation scales with the elapsed ticks and is capped at the tier capacity. At 2 per
        // tick over 20 ticks, 40 is added, and once the panel is full no more is added.
        this.stored = Math.min(this.getAEMaxPower(), this.stored + perTick * ticksSinceLastCall);
        // Only a real change marks the block dirty, so a full panel doesn't trigger a save each
        // second.
        if (this.stored != before) {
            this.m_6596_();
            // The grid is told once per empty-to-nonempty transition, not on every tick that adds
            // energy.
            if (this.wasEmpty && this.stored > 0) {
                this.wasEmpty = false;
                node.getGrid().postEvent(new GridPowerStorageStateChanged(
                        this, GridPowerStorageStateChanged.PowerEventType.PROVIDE_POWER));
            }
        }
        return TickRateModulation.SAME;
    }

    @Override
    public void m_183515_(final CompoundTag data) {
        super.m_183515_(data);
        // Only the stored energy is saved; the tier is taken from the block state on construction.
        data.m_128347_(NBT_STORED, this.stored);
    }

    @Override
    public void loadTag(final CompoundTag data) {
        super.loadTag(data);
        this.stored = data.m_128459_(NBT_STORED);
        // After loading, this is recomputed so a panel saved with energy doesn't post a redundant
        // PROVIDE_POWER event.
        this.wasEmpty = this.stored <= 0.0D;
    }

    @Override
    public double injectAEPower(final double amt, final Actionable mode) {
        // Solar panel is a generator: it never accepts AE power, so all of it is returned.
        return amt;
    }

    @Override
    public double getAEMaxPower() {
        return this.tier.getCapacity();
    }

    @Override
    public double getAECurrentPower() {
        return this.stored;
    }

    @Override
    public boolean isAEPublicPowerStorage() {
        return true;
    }

    @Override
    public AccessRestriction getPowerFlow() {
        // READ lets the grid extract power but never insert it, which matches injectAEPower
        // refusing everything.
        return AccessRestriction.READ;
    }

    @Override
    public int getPriority() {
        // Highest possible priority for this storage.
        return Integer.MAX_VALUE;
    }

    @Override
    public double extractAEPower(final double amt, final Actionable mode, final PowerMultiplier usePowerMultiplier) {
        final double extracted = Math.min(usePowerMultiplier.multiply(amt), this.stored);

        // Only MODULATE changes state; SIMULATE reports the same amount without draining. Zero or
        // negative results skip the dirty mark.
        if (mode == Actionable.MODULATE && extracted > 0) {
            this.stored -= extracted;
            // Clamps floating-point leftovers to zero and re-arms wasEmpty, so the next tick that
            // gains energy posts PROVIDE_POWER again.
            if (this.stored <= 0) {
                this.stored = 0;
                this.wasEmpty = true;
            }
            this.m_6596_();
        }

        // The return is converted back to the caller's units. If stored is 5 and the multiplier
        // doubles the request, asking for 10 needs 20, 5 is taken, and 2.5 is returned.
        return usePowerMultiplier.divide(extracted);
    }
}
