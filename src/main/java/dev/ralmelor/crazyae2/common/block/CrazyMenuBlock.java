/*
 * Opens a block entity's menu when a player uses the block, but passes when no entity is found or
 * the player is in alternate use mode. The menu type is fetched from its supplier on each use, and
 * only the server opens the menu.
 */
package dev.ralmelor.crazyae2.common.block;

import appeng.block.AEBaseEntityBlock;
import appeng.blockentity.AEBaseBlockEntity;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Entity block whose use (unless sneaking) opens its block entity's menu. */
public abstract class CrazyMenuBlock<T extends AEBaseBlockEntity> extends AEBaseEntityBlock<T> {

    /**
     * Read through get() at use time rather than in the constructor.
     */
    private final Supplier<? extends MenuType<?>> menu;

    public CrazyMenuBlock(Properties props, Supplier<? extends MenuType<?>> menu) {
        super(props);
        this.menu = menu;
    }

    @Override
    public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
                                         @Nullable ItemStack heldItem, BlockHitResult hit) {
        var be = getBlockEntity(level, pos);
        // Returning PASS here lets the interaction go on to other handlers instead of being taken
        // by this block.
        if (be == null || InteractionUtil.isInAlternateUseMode(player)) {
            return InteractionResult.PASS;
        }
        // Only the non-client side opens the menu; the client just returns a result.
        if (!level.m_5776_()) {
            ContainerOpener.open(menu.get(), player, MenuLocators.forBlockEntity(be));
        }
        // The result is derived from the same m_5776_() flag that gated the opening, so each side
        // answers according to its role.
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
