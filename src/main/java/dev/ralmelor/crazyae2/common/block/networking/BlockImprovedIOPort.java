package dev.ralmelor.crazyae2.common.block.networking;

import appeng.block.AEBaseEntityBlock;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.tile.networking.TileImprovedIOPort;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Entity block of the improved IO port; neighbour changes update its redstone state. */
public class BlockImprovedIOPort extends AEBaseEntityBlock<TileImprovedIOPort> {

    public BlockImprovedIOPort() {
        super(metalProps());
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos,
                        boolean movedByPiston) {
        var be = getBlockEntity(level, pos);
        if (be != null) {
            be.updateRedstoneState();
        }
    }

    public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
                                         @Nullable ItemStack heldItem, BlockHitResult hit) {
        var be = getBlockEntity(level, pos);
        if (be == null || InteractionUtil.isInAlternateUseMode(player)) {
            return InteractionResult.PASS;
        }
        if (!level.m_5776_()) {
            ContainerOpener.open(CrazyContainers.IMPROVED_IO_PORT.get(), player, MenuLocators.forBlockEntity(be));
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
