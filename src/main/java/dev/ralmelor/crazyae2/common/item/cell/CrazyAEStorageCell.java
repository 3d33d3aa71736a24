/*
 * Defines a storage cell item whose capacity, per-type overhead, type limit, key type and idle
 * drain are fixed at construction and returned alike for every stack. Tooltip text and image are
 * delegated to the ICrazyCellItem defaults, which read the stack through CrazyCellHandler. In
 * alternate-use mode, a cell with no stored types is taken apart into its component and housing
 * items. Any other use falls through to the superclass.
 */
package dev.ralmelor.crazyae2.common.item.cell;

import appeng.api.stacks.AEKeyType;
import appeng.items.AEBaseItem;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.interfaces.cells.ICrazyCellItem;

import java.util.List;
import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Storage cell of one tier and key type; an empty cell used while sneaking comes apart. */
public class CrazyAEStorageCell extends AEBaseItem implements ICrazyCellItem {
    /**
     * component and housing are the two items disassemble hands back.
     */
    private final ItemLike component;
    private final ItemLike housing;
    private final double idleDrain;
    /**
     * Capacity in kilobytes, which getBytes turns into bytes.
     */
    private final long kilobytes;
    private final int bytesPerType;
    private final int totalTypes;
    private final AEKeyType keyType;

    public CrazyAEStorageCell(Item.Properties properties, ItemLike component, ItemLike housing, double idleDrain,
                              long kilobytes, int bytesPerType, int totalTypes, AEKeyType keyType) {
        super(properties);
        this.component = component;
        this.housing = housing;
        this.idleDrain = idleDrain;
        this.kilobytes = kilobytes;
        this.bytesPerType = bytesPerType;
        this.totalTypes = totalTypes;
        this.keyType = keyType;
    }

    @Override
    public AEKeyType getKeyType() {
        return keyType;
    }

    @Override
    public long getBytes(ItemStack cellItem) {
        // The stack argument is unused, so every stack of this item reports kilobytes * 1024
        // bytes. For example, 64 gives 65536.
        return kilobytes * 1024L;
    }

    @Override
    public long getBytesPerType(ItemStack cellItem) {
        return bytesPerType;
    }

    @Override
    public int getTotalTypes(ItemStack cellItem) {
        return totalTypes;
    }

    @Override
    public double getIdleDrain() {
        return idleDrain;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> lines, TooltipFlag flag) {
        super.m_7373_(stack, level, lines, flag);
        addCellInformationToTooltip(stack, lines);
    }

    @Override
    public Optional<TooltipComponent> m_142422_(ItemStack stack) {
        return getCellTooltipImage(stack);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // disassemble is called only in alternate-use mode. When it returns false, the use falls
        // through to the superclass.
        if (InteractionUtil.isInAlternateUseMode(player) && disassemble(level, player, hand)) {
            return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
        }
        return super.m_7203_(level, player, hand);
    }

    private boolean disassemble(Level level, Player player, InteractionHand hand) {
        var stack = player.m_21120_(hand);
        var inv = CrazyCellHandler.INSTANCE.getCellInventory(stack, null);
        // Any stored type keeps the cell whole, and a stack the handler does not treat as a cell
        // (null inventory) is left alone.
        if (inv == null || inv.getStoredTypes() > 0) {
            return false;
        }
        // Only the branch guarded by !level.m_5776_() changes the hand and the inventory, while
        // both sides return true, so the caller takes the same path on each side.
        if (!level.m_5776_()) {
            player.m_21008_(hand, ItemStack.f_41583_);
            var playerInv = player.m_150109_();
            playerInv.m_150079_(new ItemStack(component));
            playerInv.m_150079_(new ItemStack(housing));
        }
        return true;
    }
}
