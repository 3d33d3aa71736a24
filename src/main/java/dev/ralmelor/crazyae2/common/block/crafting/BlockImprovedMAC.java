package dev.ralmelor.crazyae2.common.block.crafting;

import appeng.block.AEBaseEntityBlock;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.tile.crafting.TileImprovedMAC;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Entity block of the improved molecular assembler; using it opens its menu. */
public class BlockImprovedMAC extends AEBaseEntityBlock<TileImprovedMAC> {

    public BlockImprovedMAC(BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
                                         @Nullable ItemStack heldItem, BlockHitResult hit) {
        var be = getBlockEntity(level, pos);
        if (be == null || InteractionUtil.isInAlternateUseMode(player)) {
            return InteractionResult.PASS;
        }
        if (!level.m_5776_()) {
            ContainerOpener.open(CrazyContainers.IMPROVED_MAC.get(), player, MenuLocators.forBlockEntity(be));
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
