/*
 * Hand tool that, on use, opens the colorizer menu through ContainerOpener with a SimpleLocator
 * holding an inventory slot index for the hand used. getMenuHost wraps the player, slot and stack
 * it is given in a new ItemMenuHost. Opening is guarded by !level.m_5776_(), while both sides
 * return the stack through m_19092_.
 */
package dev.ralmelor.crazyae2.common.item.tools;

import appeng.api.implementations.menuobjects.IMenuItem;
import appeng.api.implementations.menuobjects.ItemMenuHost;
import appeng.items.AEBaseItem;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.common.util.locator.SimpleLocator;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** Hand tool whose use opens the colorizer menu, hosted by the stack itself. */
public class ToolColorizer extends AEBaseItem implements IMenuItem {

    /** 36 main slots, then 4 armour slots. */
    private static final int OFFHAND_SLOT = 40;

    public ToolColorizer(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        var stack = player.m_21120_(hand);

        if (!level.m_5776_()) {
            // The index sent is f_35977_ of the player inventory for the main hand and
            // OFFHAND_SLOT for the other hand.
            int slot = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : OFFHAND_SLOT;
            ContainerOpener.open(CrazyContainers.COLORIZER.get(), player, new SimpleLocator(slot));
        }
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public @Nullable ItemMenuHost getMenuHost(Player player, int inventorySlot, ItemStack stack,
                                              @Nullable BlockPos pos) {
        return new ItemMenuHost(player, inventorySlot, stack);
    }
}
