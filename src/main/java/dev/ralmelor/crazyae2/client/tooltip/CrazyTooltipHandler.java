/*
 * Adds machine attribute lines to item tooltips for blocks whose registry id has the namespace
 * "crazyae". A lazily built identity map links each listed block to its attributes: either a
 * per-tick figure with a flag, or a channel marker. onItemTooltip looks the block up in that map.
 * Any AbstractCraftingUnitBlock not listed falls back to channel attributes. CrazyTooltips then
 * formats the lines.
 */
package dev.ralmelor.crazyae2.client.tooltip;

import appeng.block.crafting.AbstractCraftingUnitBlock;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.util.CrazyTooltips;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class CrazyTooltipHandler {
    /**
     * Stays null until a tooltip first needs it. attributes() then builds it once and reuses it on
     * every later call.
     */
    private static Map<Block, CrazyTooltips.MachineAttributes> attributes;

    /**
     * Fills the map on the first call rather than at class load, so each CrazyBlocks entry is read
     * only when the first tooltip lookup happens. Keys are compared by identity, so the lookup
     * needs the same block instance that get() returned.
     */
    private static Map<Block, CrazyTooltips.MachineAttributes> attributes() {
        if (attributes == null) {
            var map = new IdentityHashMap<Block, CrazyTooltips.MachineAttributes>();
            map.put(CrazyBlocks.IMPROVED_MAC.get(), CrazyTooltips.MachineAttributes.perTick(32, false));
            map.put(CrazyBlocks.IMPROVED_CRYSTAL_CHARGER.get(), CrazyTooltips.MachineAttributes.perTick(16, true));
            map.put(CrazyBlocks.CRAFTING_UNITS_COMBINER.get(), CrazyTooltips.MachineAttributes.perTick(1024, true));
            map.put(CrazyBlocks.QUANTUM_CPU.get(), CrazyTooltips.MachineAttributes.perTick(4096, true));
            map.put(CrazyBlocks.IMPROVED_IO_PORT.get(), CrazyTooltips.MachineAttributes.perTick(64, true));
            map.put(CrazyBlocks.PERFECT_INTERFACE.get(), CrazyTooltips.MachineAttributes.channel());
            map.put(CrazyBlocks.PATTERNS_INTERFACE.get(), CrazyTooltips.MachineAttributes.channel());
            map.put(CrazyBlocks.IMPROVED_DRIVE.get(), CrazyTooltips.MachineAttributes.channel());
            map.put(CrazyBlocks.TRASHCAN_ITEMS.get(), CrazyTooltips.MachineAttributes.perTick(4, true));
            map.put(CrazyBlocks.TRASHCAN_FLUIDS.get(), CrazyTooltips.MachineAttributes.perTick(4, true));
            attributes = map;
        }
        return attributes;
    }

    /**
     * Runs at HIGH priority on the Forge event bus, so it runs before lower-priority handlers of
     * the same tooltip event.
     */
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onItemTooltip(ItemTooltipEvent event) {
        if (!(event.getItemStack().m_41720_() instanceof BlockItem blockItem)) {
            return;
        }

        var block = blockItem.m_40614_();
        var id = ForgeRegistries.BLOCKS.getKey(block);
        // Blocks outside the "crazyae" namespace are left untouched, and so are blocks with no
        // registry key.
        if (id != null && "crazyae".equals(id.m_135827_())) {
            var attrib = attributes().get(block);
            // An unlisted crazyae crafting unit still gets channel attributes. Any other unlisted
            // block returns with no lines added.
            if (attrib == null && block instanceof AbstractCraftingUnitBlock) {
                attrib = CrazyTooltips.MachineAttributes.channel();
            }
            if (attrib == null) {
                return;
            }

            List<Component> extra = new ArrayList<>();
            CrazyTooltips.addMachineAttributes(extra, attrib);

            var lines = event.getToolTip();
            // Inserts the new lines after the first existing line. For example, with three lines
            // the index is 1. For an empty list Math.min gives 0, so the lines go at the start
            // instead of causing an out-of-range index.
            lines.addAll(Math.min(1, lines.size()), extra);
        }
    }
}
