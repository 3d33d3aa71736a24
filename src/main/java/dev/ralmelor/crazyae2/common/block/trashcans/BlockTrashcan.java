package dev.ralmelor.crazyae2.common.block.trashcans;

import appeng.block.AEBaseEntityBlock;
import appeng.menu.locator.MenuLocators;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.enums.TrashcanType;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;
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

/** Networked trash can for one kind of key. */
public class BlockTrashcan extends AEBaseEntityBlock<TileTrashcan> {

    private final TrashcanType kind;

    public BlockTrashcan(TrashcanType kind) {
        super(metalProps());
        this.kind = kind;
    }

    public TrashcanType getKind() {
        return this.kind;
    }

    @Override
    public InteractionResult onActivated(Level level, BlockPos pos, Player player, InteractionHand hand,
                                         @Nullable ItemStack heldItem, BlockHitResult hit) {
        var be = getBlockEntity(level, pos);
        if (be == null || InteractionUtil.isInAlternateUseMode(player)) {
            return InteractionResult.PASS;
        }
        if (!level.m_5776_()) {
            ContainerOpener.open(CrazyContainers.TRASHCAN.get(), player, MenuLocators.forBlockEntity(be));
        }
        return InteractionResult.m_19078_(level.m_5776_());
    }
}
