package dev.ralmelor.crazyae2.common.util;

import dev.ralmelor.crazyae2.common.i18n.CrazyAETooltip;

import java.text.DecimalFormat;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Helpers that add gray requirement lines to tooltips, localised via {@link CrazyAETooltip}.
 */
public final class CrazyTooltips {

    /**
     * The pattern groups thousands and keeps at most two decimals, so 1234.5 shows as "1,234.5"
     * and 2.0 as "2".
     */
    private static final DecimalFormat NUMBER = new DecimalFormat("#,##0.##");

    private CrazyTooltips() {
    }

    public static String format(double v) {
        return NUMBER.format(v);
    }

    /**
     * Adds the AE per tick requirement line.
     */
    public static void addReqAePerTick(List<Component> tooltip, double val) {
        tooltip.add(CrazyAETooltip.REQUIRE_AE_PER_TICK.getComponentWithArgs(format(val)).m_130940_(ChatFormatting.GRAY));
    }

    public static void addReqAePerJob(List<Component> tooltip, double val) {
        tooltip.add(CrazyAETooltip.REQUIRE_AE_PER_JOB.getComponentWithArgs(format(val)).m_130940_(ChatFormatting.GRAY));
    }

    public static void addReqChannel(List<Component> tooltip) {
        tooltip.add(CrazyAETooltip.REQUIRE_CHANNEL.getComponent().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Convenience: emits the requirement lines for any positive/true attributes, in the order
     * AE/t, AE/job, channel.
     */
    public static void addMachineAttributes(List<Component> tooltip, MachineAttributes attrib) {
        // A zero or negative value adds no line, so a machine with no per-tick cost shows no AE/t
        // requirement.
        if (attrib.aePerTick() > 0) addReqAePerTick(tooltip, attrib.aePerTick());
        if (attrib.aePerJob() > 0) addReqAePerJob(tooltip, attrib.aePerJob());
        if (attrib.requireChannel()) addReqChannel(tooltip);
    }

    /**
     * A value of zero means the attribute is not shown; the factory methods rely on this to leave
     * out the unused lines.
     */
    public record MachineAttributes(double aePerTick, double aePerJob, boolean requireChannel) {
        /**
         * Attributes for a machine that only requires a channel.
         */
        public static MachineAttributes channel() {
            return new MachineAttributes(0, 0, true);
        }

        public static MachineAttributes perTick(double aePerTick, boolean channel) {
            return new MachineAttributes(aePerTick, 0, channel);
        }
    }
}
