/*
 * Interface block entity with 36 slots, whose menus open through ContainerOpener with the
 * PERFECT_INTERFACE container type and whose main-menu icon is the PERFECT_INTERFACE block. All
 * other behaviour is inherited from InterfaceBlockEntity.
 */
package dev.ralmelor.crazyae2.common.tile.networking;

import appeng.blockentity.misc.InterfaceBlockEntity;
import appeng.helpers.InterfaceLogic;
import appeng.menu.ISubMenu;
import appeng.menu.locator.MenuLocator;

import dev.ralmelor.crazyae2.common.definitions.CrazyBlocks;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class TilePerfectInterface extends InterfaceBlockEntity {
	
	public static final int SLOTS = 36;

    public TilePerfectInterface(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected InterfaceLogic createLogic() {
        // Builds the logic with SLOTS, so the interface has 36 slots, and passes the result of
        // m_5456_ on this block entity's item.
        return new InterfaceLogic(this.getMainNode(), this, this.getItemFromBlockEntity()
                .m_5456_(), SLOTS);
    }

    @Override
    public ItemStack getMainMenuIcon() {
        return new ItemStack(CrazyBlocks.PERFECT_INTERFACE.get());
    }

    @Override
    public void openMenu(Player player, MenuLocator locator) {
        ContainerOpener.open(CrazyContainers.PERFECT_INTERFACE.get(), player, locator);
    }

    @Override
    public void returnToMainMenu(Player player, ISubMenu subMenu) {
        // Uses the sub-menu's own locator, so returning reopens this same interface.
        ContainerOpener.returnTo(CrazyContainers.PERFECT_INTERFACE.get(), player, subMenu.getLocator());
    }
}
