/*
 * Condenser block that opens the IMPROVED_CONDENSER container for its TileImprovedCondenser when
 * used. onActivated returns PASS when the player is in alternate use mode or no block entity is
 * present, which leaves the click to other handling.
 */
package dev.ralmelor.crazyae2.common.block.misc;

import appeng.block.AEBaseEntityBlock;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.tile.misc.TileImprovedCondenser;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockImprovedCondenser extends AEBaseEntityBlock<TileImprovedCondenser> {

    public BlockImprovedCondenser() {
        super(metalProps());
    }

    public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
                                         @Nullable ItemStack heldItem, BlockHitResult hit) {
        // Checked before the block entity lookup, so alternate use mode never opens the menu.
        if (InteractionUtil.isInAlternateUseMode(player)) {
            return InteractionResult.PASS;
        }

        var be = getBlockEntity(level, pos);
        if (be == null) {
            return InteractionResult.PASS;
        }

        // The menu opens only when level.m_5776_() is false, and it is located through the block
        // entity. The returned result is built from the same flag.
        if (!level.m_5776_()) {
            ContainerOpener.open(CrazyContainers.IMPROVED_CONDENSER.get(),
                    player,
                    MenuLocators.forBlockEntity(be));
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
