/*
 * Pattern provider part with a larger pattern inventory than the one its base class builds in
 * createLogic. It opens its own PATTERNS_INTERFACE menu both for the first open and for returns
 * from sub-menus. Its icons are built from its own part item, and its model shows the interface
 * overlay that matches its state.
 */
package dev.ralmelor.crazyae2.common.parts;

import appeng.api.parts.IPartItem;
import appeng.api.parts.IPartModel;
import appeng.api.stacks.AEItemKey;
import appeng.helpers.patternprovider.PatternProviderLogic;
import appeng.items.parts.PartModels;
import appeng.menu.ISubMenu;
import appeng.menu.locator.MenuLocator;
import appeng.parts.PartModel;
import appeng.parts.crafting.PatternProviderPart;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class PartPatternsInterface extends PatternProviderPart {

    @PartModels
    public static final ResourceLocation MODEL_BASE = CrazyAE.makeId("part/patterns_interface_base");

    @PartModels
    public static final PartModel MODELS_OFF = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/interface_off"));

    @PartModels
    public static final PartModel MODELS_ON = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/interface_on"));

    @PartModels
    public static final PartModel MODELS_HAS_CHANNEL = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/interface_has_channel"));

    public PartPatternsInterface(IPartItem<?> partItem) {
        super(partItem);
    }

    @Override
    protected PatternProviderLogic createLogic() {
        // The last argument sets the pattern slot count: 9 * 8 = 72 slots, arranged as nine
        // columns by eight rows.
        return new PatternProviderLogic(getMainNode(), this, 9 * 8);
    }

    @Override
    public IPartModel getStaticModels() {
        // The has-channel model needs both the active and the powered flags. A powered part
        // without activity renders on, and an unpowered part renders off.
        if (this.isActive() && this.isPowered()) {
            return MODELS_HAS_CHANNEL;
        } else if (this.isPowered()) {
            return MODELS_ON;
        } else {
            return MODELS_OFF;
        }
    }

    @Override
    public AEItemKey getTerminalIcon() {
        // The icon shown for this provider in terminals is keyed from this part's own item.
        return AEItemKey.of(getPartItem());
    }

    @Override
    public ItemStack getMainMenuIcon() {
        return new ItemStack(getPartItem());
    }

    @Override
    public void openMenu(Player player, MenuLocator locator) {
        // Initial opens and returns both use the same container type, so a player coming back from
        // a sub-menu lands in this part's menu.
        ContainerOpener.open(CrazyContainers.PATTERNS_INTERFACE.get(), player, locator);
    }

    @Override
    public void returnToMainMenu(Player player, ISubMenu subMenu) {
        // The sub-menu's own locator is reused, so the return reopens the same host the player
        // came from.
        ContainerOpener.returnTo(CrazyContainers.PATTERNS_INTERFACE.get(), player, subMenu.getLocator());
    }
}
