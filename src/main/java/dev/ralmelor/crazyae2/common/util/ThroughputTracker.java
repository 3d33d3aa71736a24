package dev.ralmelor.crazyae2.common.util;

import appeng.api.stacks.AEKey;
import appeng.api.stacks.AmountFormat;

import java.util.Locale;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Tracks the rate of change of a single stored amount as an exponential moving average. Direction-agnostic:
 * positive change → positive rate, negative change → negative rate.
 */
public final class ThroughputTracker {

    /**
     * The timescale the rate is displayed over. {@code alpha} weights each sample into the EMA (higher = snappier).
     */
    public enum Unit {
        /**
         * Every alpha is 1.0, so the average is just the latest sample, and the multiplier only
         * rescales the per-second rate for display.
         */
        TICK("t", 1.0 / 20.0, 1.00),
        SECOND("s", 1.0, 1.00),
        MINUTE("m", 60.0, 1.00),
        HOUR("h", 3600.0, 1.00);

        final String suffix;
        final double multiplier;
        final double alpha;

        Unit(String suffix, double multiplier, double alpha) {
            this.suffix = suffix;
            this.multiplier = multiplier;
            this.alpha = alpha;
        }
    }

    /**
     * The value -1 marks "no previous sample", so a real stored amount of -1 would be taken as a
     * first sample.
     */
    private long lastAmount = -1;
    private double emaRatePerSec;
    private double lastSyncedRate;
    private Unit unit = Unit.SECOND;

    /**
     * lastSyncedRate is kept, so the next sample syncs only if it differs from what the client
     * last saw by more than 0.5.
     */
    public void reset() {
        this.lastAmount = -1;
        this.emaRatePerSec = 0;
    }

    /**
     * Feeds the current amount, sampled {@code ticksSinceLast} ticks after the previous call.
     *
     * @return {@code true} when the rate moved by more than 0.5 since the last synced value.
     */
    public boolean sample(long amount, int ticksSinceLast) {
        // The first sample only sets the baseline, because a delta needs two readings.
        if (lastAmount == -1) {
            lastAmount = amount;
            return false;
        }
        long delta = amount - lastAmount;
        lastAmount = amount;

        double seconds = ticksSinceLast / 20.0;
        // A gap of zero ticks divides by one second rather than by zero. Twenty ticks with a delta
        // of 100 gives 100 per second.
        double sample = delta / (seconds > 0 ? seconds : 1); // items per second

        emaRatePerSec = unit.alpha * sample + (1 - unit.alpha) * emaRatePerSec;

        // Sync only when the change since the last broadcast is non-trivial.
        if (Math.abs(emaRatePerSec - lastSyncedRate) > 0.5) {
            lastSyncedRate = emaRatePerSec;
            return true;
        }
        return false;
    }

    /**
     * Cycles TICK → SECOND → MINUTE → HOUR → TICK.
     */
    public Unit cycleUnit() {
        unit = Unit.values()[(unit.ordinal() + 1) % Unit.values().length];
        return unit;
    }

    public Unit getUnit() {
        return unit;
    }

    public void write(FriendlyByteBuf data) {
        data.writeDouble(emaRatePerSec);
        data.writeByte(unit.ordinal());
    }

    /** @return {@code true} if either the rate or the unit changed. */
    public boolean read(FriendlyByteBuf data) {
        double newRate = data.readDouble();
        // The modulo keeps a bad unit index inside the enum, although a negative byte would still
        // fail.
        Unit newUnit = Unit.values()[data.readByte() % Unit.values().length];
        boolean changed = newRate != emaRatePerSec || newUnit != unit;
        this.emaRatePerSec = newRate;
        this.unit = newUnit;
        return changed;
    }

    public void save(CompoundTag tag) {
        tag.m_128344_("throughputUnit", (byte) unit.ordinal());
    }

    public void load(CompoundTag tag) {
        unit = Unit.values()[tag.m_128445_("throughputUnit") % Unit.values().length];
    }

    private long roundedRate() {
        // The per-second EMA is converted to the chosen unit, so 10/s shows as 600/m or 0.5/t,
        // which rounds to 1.
        return Math.round(emaRatePerSec * unit.multiplier);
    }

    /**
     * e.g. {@code "+512/s"}, {@code "-3.2K/m"}, {@code "0/t"}.
     */
    public String formatRate() {
        long r = roundedRate();
        String s;
        // Values of a thousand or more get one decimal and a K or M suffix, so 3200 becomes
        // "3.2K".
        if (Math.abs(r) >= 1_000_000) {
            s = String.format(Locale.ROOT, "%.1fM", r / 1_000_000.0);
        } else if (Math.abs(r) >= 1_000) {
            s = String.format(Locale.ROOT, "%.1fK", r / 1_000.0);
        } else {
            s = String.valueOf(r);
        }
        // Only positive values get an explicit "+"; negative ones already carry their sign and
        // zero gets none.
        if (r > 0) s = "+" + s;
        return s + "/" + unit.suffix;
    }

    public int rateColor() {
        long r = roundedRate();
        return r > 0 ? 0x22DD22 : r < 0 ? 0xDD2222 : 0x555555;
    }

    /**
     * Formats an exact stored amount in slot format.
     */
    public static String formatAmount(AEKey what, long amount) {
        return what.formatAmount(amount, AmountFormat.SLOT);
    }
}
