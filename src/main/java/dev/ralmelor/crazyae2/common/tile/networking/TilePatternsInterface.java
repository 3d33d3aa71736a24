/*
 * Pattern provider block entity with 72 pattern slots instead of the parent's default. Its
 * terminal and main-menu icons come from the PATTERNS_INTERFACE block, and opening or returning to
 * its menu always uses the PATTERNS_INTERFACE container type through ContainerOpener.
 */
package dev.ralmelor.crazyae2.common.tile.networking;

import appeng.api.stacks.AEItemKey;
import appeng.blockentity.crafting.PatternProviderBlockEntity;
import appeng.helpers.patternprovider.PatternProviderLogic;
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

public class TilePatternsInterface extends PatternProviderBlockEntity {

    public static final int SLOTS = 72;

    public TilePatternsInterface(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    protected PatternProviderLogic createLogic() {
        // Passes SLOTS to the logic, which sets the pattern capacity to 72.
        return new PatternProviderLogic(this.getMainNode(), this, SLOTS);
    }

    @Override
    public AEItemKey getTerminalIcon() {
        return AEItemKey.of(CrazyBlocks.PATTERNS_INTERFACE.get());
    }

    @Override
    public ItemStack getMainMenuIcon() {
        return new ItemStack(CrazyBlocks.PATTERNS_INTERFACE.get());
    }

    @Override
    public void openMenu(Player player, MenuLocator locator) {
        ContainerOpener.open(CrazyContainers.PATTERNS_INTERFACE.get(), player, locator);
    }

    @Override
    public void returnToMainMenu(Player player, ISubMenu subMenu) {
        // Reopens the main menu at the sub-menu's locator, so the player returns to this same
        // block.
        ContainerOpener.returnTo(CrazyContainers.PATTERNS_INTERFACE.get(), player, subMenu.getLocator());
    }
}
