/*
 * Crystal charger block that hands menu opening to its TileBigCrystalCharger block entity and uses
 * the full orientation strategy. Its properties add m_60955_ to the metal properties. The
 * block-state builder override only calls the parent, so this class adds no state properties.
 */
package dev.ralmelor.crazyae2.common.block.networking;

import appeng.api.orientation.IOrientationStrategy;
import appeng.api.orientation.OrientationStrategies;
import appeng.block.AEBaseEntityBlock;
import appeng.util.InteractionUtil;

import dev.ralmelor.crazyae2.common.tile.networking.TileBigCrystalCharger;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class BlockImprovedCrystalCharger extends AEBaseEntityBlock<TileBigCrystalCharger> {

    public BlockImprovedCrystalCharger() {
        super(metalProps().m_60955_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        super.m_7926_(builder);
    }

    public InteractionResult onActivated(
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            @Nullable ItemStack heldItem,
            BlockHitResult hit
    ) {
        // Alternate use mode passes the click on before any block entity lookup.
        if (InteractionUtil.isInAlternateUseMode(player)) {
            return InteractionResult.PASS;
        }

        var be = getBlockEntity(level, pos);
        if (be != null) {
            // The block entity opens its own menu, and only when level.m_5776_() is false. The
            // result follows that same flag.
            if (!level.m_5776_()) {
                be.openMenu(player);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // Reached only when no block entity was found at the position.
        return InteractionResult.PASS;
    }

    public IOrientationStrategy getOrientationStrategy() {
        // Returns the same full strategy as BlockImprovedDrive.
        return OrientationStrategies.full();
    }
}
