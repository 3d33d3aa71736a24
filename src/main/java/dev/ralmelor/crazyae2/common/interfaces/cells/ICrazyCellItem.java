/*
 * Describes a storage cell item by key type, long byte capacity, bytes per type, type limit and
 * idle drain, and supplies tooltip helpers built on CrazyCellHandler. Both helpers open a fresh
 * cell inventory from the stack with no save provider and read its counts or stacks. Both add
 * nothing when the handler returns no inventory for the stack.
 */
package dev.ralmelor.crazyae2.common.interfaces.cells;

import appeng.api.stacks.AEKeyType;
import appeng.api.stacks.GenericStack;
import appeng.items.storage.StorageCellTooltipComponent;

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

/** A storage cell item of this mod; unlike AE2's IBasicCellItem the sizes are longs. */
public interface ICrazyCellItem {

    /** Stacks the tooltip image lists at most. */
    int TOOLTIP_CONTENT_SHOWN = 5;

    AEKeyType getKeyType();

    long getBytes(ItemStack cellItem);

    long getBytesPerType(ItemStack cellItem);

    int getTotalTypes(ItemStack cellItem);

    double getIdleDrain();

    default void addCellInformationToTooltip(ItemStack is, List<Component> lines) {
        var inv = CrazyCellHandler.INSTANCE.getCellInventory(is, null);
        if (inv == null) {
            return;
        }
        // Both lines pass formatted counts as arguments to translation keys and are grayed. Used
        // bytes come from CrazyCellInventory's rule of type bytes plus rounded-up amount bytes.
        lines.add(Component.m_237110_("gui.tooltip.crazyae.bytes_used",
                Utils.formatCount(inv.getUsedBytes()), Utils.formatCount(inv.getTotalBytes()))
                .m_130940_(ChatFormatting.GRAY));
        lines.add(Component.m_237110_("gui.tooltip.crazyae.types_used",
                Utils.formatCount(inv.getStoredTypes()), Utils.formatCount(inv.getTotalTypes()))
                .m_130940_(ChatFormatting.GRAY));
    }

    /** The largest stored stacks first; an empty cell has no image. */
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
        // Sorting before trimming means the five shown are the largest amounts. For example, with
        // seven stacks the two smallest are cut and hasMore is true.
        content.sort(Comparator.comparingLong(GenericStack::amount).reversed());

        boolean hasMore = content.size() > TOOLTIP_CONTENT_SHOWN;
        if (hasMore) {
            // A copy rather than the subList view, so the component does not keep a view onto the
            // full list.
            content = new ArrayList<>(content.subList(0, TOOLTIP_CONTENT_SHOWN));
        }
        return Optional.of(new StorageCellTooltipComponent(List.of(), content, hasMore, true));
    }
}
