// Stand-in for AE2's MEStorageMenu: only the menu types of the portable cells, which the portable cell items carry.
package appeng.menu.me.common;

import appeng.menu.AEBaseMenu;
import appeng.menu.locator.MenuLocator;
import appeng.menu.locator.MenuLocators;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;

public class MEStorageMenu extends AEBaseMenu {
    public static final MenuType<MEStorageMenu> PORTABLE_ITEM_CELL_TYPE = create();
    public static final MenuType<MEStorageMenu> PORTABLE_FLUID_CELL_TYPE = create();

    public MEStorageMenu(MenuType<?> menuType, int id, Inventory playerInventory, Object host) {
        super(menuType, id, playerInventory, host);
        createPlayerInventorySlots(playerInventory);
    }

    private static MenuType<MEStorageMenu> create() {
        MenuType<MEStorageMenu>[] type = new MenuType[1];
        type[0] = IForgeMenuType.create((id, inv, buf) -> {
            MenuLocator locator = MenuLocators.readFromPacket(buf);
            MEStorageMenu menu = new MEStorageMenu(type[0], id, inv, locator.locate(inv.f_35978_, Object.class));
            menu.setLocator(locator);
            return menu;
        });
        return type[0];
    }
}
