package dev.ralmelor.crazyae2.common.interfaces.cells;

import appeng.api.stacks.AEKeyType;
import appeng.api.stacks.GenericStack;
import appeng.api.storage.StorageCellTooltipComponent;

import dev.ralmelor.crazyae2.common.item.cell.CrazyCellHandler;
import dev.ralmelor.crazyae2.common.util.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/**
 * A storage cell item of this mod. Unlike AE2's IBasicCellItem the sizes are longs, so cells of
 * 2 GB and more fit; CrazyCellHandler opens the inventory of every item implementing this.
 */
public interface ICrazyCellItem {

    /**
     * How many stored stacks the tooltip image lists before it only marks that more exist.
     */
    int TOOLTIP_CONTENT_SHOWN = 5;

    /**
     * The only kind of key the cell accepts.
     */
    AEKeyType getKeyType();

    /**
     * Total capacity in bytes.
     */
    long getBytes(ItemStack cellItem);

    /**
     * Bytes each stored type takes before any amount is counted.
     */
    long getBytesPerType(ItemStack cellItem);

    /**
     * The most distinct keys the cell holds.
     */
    int getTotalTypes(ItemStack cellItem);

    /**
     * AE drawn per tick while the cell is mounted in a drive.
     */
    double getIdleDrain();

    /**
     * Adds the "bytes used" and "types used" lines of the cell in the stack.
     */
    default void addCellInformationToTooltip(ItemStack is, List<Component> lines) {
        var inv = CrazyCellHandler.INSTANCE.getCellInventory(is, null);
        if (inv == null) {
            return;
        }
        lines.add(Component.m_237110_("gui.tooltip.crazyae.bytes_used",
                Utils.formatCount(inv.getUsedBytes()), Utils.formatCount(inv.getTotalBytes()))
                .m_130940_(ChatFormatting.GRAY));
        lines.add(Component.m_237110_("gui.tooltip.crazyae.types_used",
                Utils.formatCount(inv.getStoredTypes()), Utils.formatCount(inv.getTotalTypes()))
                .m_130940_(ChatFormatting.GRAY));
    }

    /**
     * The cell's contents as a tooltip image: the largest stored stacks first, at most
     * TOOLTIP_CONTENT_SHOWN of them. An empty cell has no image.
     */
    default Optional<TooltipComponent> getCellTooltipImage(ItemStack is) {
        var inv = CrazyCellHandler.INSTANCE.getCellInventory(is, null);
        if (inv == null) {
            return Optional.empty();
        }

        List<GenericStack> content = new ArrayList<>();
        for (var entry : inv.getAvailableStacks()) {
            content.add(new GenericStack(entry.getKey(), entry.getLongValue()));
        }
        if (content.isEmpty()) {
            return Optional.empty();
        }
        content.sort(Comparator.comparingLong(GenericStack::amount).reversed());

        boolean hasMore = content.size() > TOOLTIP_CONTENT_SHOWN;
        if (hasMore) {
            content = new ArrayList<>(content.subList(0, TOOLTIP_CONTENT_SHOWN));
        }
        return Optional.of(new StorageCellTooltipComponent(List.of(), content, hasMore, true));
    }
}
