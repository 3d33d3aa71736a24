/*
 * Interface part that builds its InterfaceLogic with a fixed slot count and opens a dedicated
 * PERFECT_INTERFACE menu. That menu is used for the first open and again after any sub-menu. The
 * part picks one of three interface models, each layered over its own base model, according to
 * whether it is powered and active.
 */
package dev.ralmelor.crazyae2.common.parts;

import appeng.api.parts.IPartItem;
import appeng.api.parts.IPartModel;
import appeng.helpers.InterfaceLogic;
import appeng.items.parts.PartModels;
import appeng.menu.ISubMenu;
import appeng.menu.locator.MenuLocator;
import appeng.parts.PartModel;
import appeng.parts.misc.InterfacePart;

import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class PartPerfectInterface extends InterfacePart {

    @PartModels
    public static final ResourceLocation MODEL_BASE = CrazyAE.makeId("part/perfect_interface_base");

    @PartModels
    public static final PartModel MODELS_OFF = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/interface_off"));

    @PartModels
    public static final PartModel MODELS_ON = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/interface_on"));

    @PartModels
    public static final PartModel MODELS_HAS_CHANNEL = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/interface_has_channel"));

    public PartPerfectInterface(IPartItem<?> partItem) {
        super(partItem);
    }

    @Override
    protected InterfaceLogic createLogic() {
        // The last argument gives the logic 9 * 4 = 36 slots, nine across and four down. The item
        // argument is obtained from getPartItem().
        return new InterfaceLogic(getMainNode(), this, getPartItem().m_5456_(), 9 * 4);
    }

    @Override
    public IPartModel getStaticModels() {
        // Activity alone is not enough to show the channel model, because power is also checked.
        // Powered without activity shows on, and everything else shows off.
        if (this.isActive() && this.isPowered()) {
            return MODELS_HAS_CHANNEL;
        } else if (this.isPowered()) {
            return MODELS_ON;
        } else {
            return MODELS_OFF;
        }
    }

    @Override
    public ItemStack getMainMenuIcon() {
        // Builds a new stack from the part item on each call, so callers get their own stack.
        return new ItemStack(getPartItem());
    }

    @Override
    public void openMenu(Player player, MenuLocator locator) {
        // Passes the given locator straight to the dedicated container, so the menu opens on
        // whichever host the locator points to.
        ContainerOpener.open(CrazyContainers.PERFECT_INTERFACE.get(), player, locator);
    }

    @Override
    public void returnToMainMenu(Player player, ISubMenu subMenu) {
        // Reopening through the sub-menu's locator with the same container type returns the player
        // to this part's menu instead of a generic interface menu.
        ContainerOpener.returnTo(CrazyContainers.PERFECT_INTERFACE.get(), player, subMenu.getLocator());
    }
}
