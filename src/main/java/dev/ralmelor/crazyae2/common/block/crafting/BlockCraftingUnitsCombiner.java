/*
 * A crafting unit block for the combiner that opens its own menu on use instead of taking the
 * inherited behaviour. Subclasses pass a different ICraftingUnitType through the protected
 * constructor and may override openMenu. m_6227_ calls openMenu only when the block entity at the
 * position is a TileCraftingUnitsCombiner and player.m_6144_() is false.
 */
package dev.ralmelor.crazyae2.common.block.crafting;

import appeng.block.crafting.CraftingUnitBlock;
import appeng.block.crafting.ICraftingUnitType;
import appeng.menu.locator.MenuLocators;

import dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType;
import dev.ralmelor.crazyae2.common.tile.networking.TileCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BlockCraftingUnitsCombiner extends CraftingUnitBlock {

    public BlockCraftingUnitsCombiner() {
        this(CrazyAECraftingUnitType.COMBINER);
    }

    /**
     * Lets subclasses such as BlockQuantumCPU reuse this interaction logic with their own unit
     * type.
     */
    protected BlockCraftingUnitsCombiner(ICraftingUnitType type) {
        super(type);
    }

    /**
     * The hook called from m_6227_. The default opens the CRAFTING_UNITS_COMBINER container,
     * located through the block entity.
     */
    protected void openMenu(Player player, TileCraftingUnitsCombiner be) {
        ContainerOpener.open(CrazyContainers.CRAFTING_UNITS_COMBINER.get(),
                player,
                MenuLocators.forBlockEntity(be));
    }

    @NotNull
    public VoxelShape m_7952_(@NotNull BlockState state, @NotNull BlockGetter world, @NotNull BlockPos pos) {
        // Returns Shapes.m_83040_() for every state and position, whatever the arguments.
        return Shapes.m_83040_();
    }

    /**
     * Returns true for every state.
     */
    public boolean m_7923_(@NotNull BlockState state) {
        return true;
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(BlockState state,
                                     Level level,
                                     BlockPos pos,
                                     Player player,
                                     InteractionHand hand,
                                     BlockHitResult hit) {
        // When player.m_6144_() is true or the block entity is of another type, this branch is
        // skipped and the parent's handling decides the result.
        if (!player.m_6144_() && level.m_7702_(pos) instanceof TileCraftingUnitsCombiner be) {
            // The menu opens only when level.m_5776_() is false. The returned result is built from
            // that same flag on every call.
            if (!level.m_5776_()) {
                openMenu(player, be);
            }
            return InteractionResult.m_19078_(level.m_5776_());
        }

        return super.m_6227_(state, level, pos, player, hand, hit);
    }
}
