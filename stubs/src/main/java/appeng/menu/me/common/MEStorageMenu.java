// Stand-in for AE2's MEStorageMenu.
package appeng.menu.me.common;

import appeng.menu.*;
import appeng.menu.locator.*;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;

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
		MenuOpener.addOpener(type[0], (player, locator, fromSubMenu) -> {
			Object host = locator.locate(player, Object.class);
			if (!(player instanceof ServerPlayer serverPlayer) || host == null) {
				return false;
			}
			var title = host instanceof ItemStack stack ? stack.m_41786_() : player.m_7755_();
			NetworkHooks.openScreen(serverPlayer, new SimpleMenuProvider((id, inv, p) -> {
				MEStorageMenu menu = new MEStorageMenu(type[0], id, inv, host);
				menu.setLocator(locator);
				return menu;
			}, title), buf -> MenuLocators.writeToPacket(buf, locator));
			return true;
		});
		return type[0];
	}
}
