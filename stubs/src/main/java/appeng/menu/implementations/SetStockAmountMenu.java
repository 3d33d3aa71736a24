// Stand-in for AE2's SetStockAmountMenu.
package appeng.menu.implementations;

import java.util.Objects;

import javax.annotation.Nullable;

import appeng.api.stacks.*;
import appeng.helpers.InterfaceLogicHost;
import appeng.helpers.externalstorage.GenericStackInv;
import appeng.menu.*;
import appeng.menu.guisync.GuiSync;
import appeng.menu.locator.*;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.network.NetworkHooks;

public class SetStockAmountMenu extends AEBaseMenu implements ISubMenu {
	public static final MenuType<SetStockAmountMenu> TYPE = IForgeMenuType.create((id, inv, buf) -> {
		MenuLocator locator = MenuLocators.readFromPacket(buf);
		SetStockAmountMenu menu = new SetStockAmountMenu(id, inv, locator.locate(inv.f_35978_, InterfaceLogicHost.class));
		menu.setLocator(locator);
		return menu;
	});

	private static final String ACTION_SET_STOCK_AMOUNT = "setStockAmount";

	private final InterfaceLogicHost host;
	@GuiSync(1)
	public int slot;
	@GuiSync(2)
	@Nullable
	public AEKey whatToStock;
	@GuiSync(3)
	public int initialAmount;

	public SetStockAmountMenu(int id, Inventory playerInventory, InterfaceLogicHost host) {
		super(TYPE, id, playerInventory, host);
		this.host = host;
		registerClientAction(ACTION_SET_STOCK_AMOUNT, Integer.class, this::confirm);
	}

	public static void open(ServerPlayer player, MenuLocator locator, int slot, AEKey whatToStock, int initialAmount) {
		InterfaceLogicHost host = locator.locate(player, InterfaceLogicHost.class);
		if (host == null) {
			return;
		}
		NetworkHooks.openScreen(player, new SimpleMenuProvider((id, inv, p) -> {
			SetStockAmountMenu menu = new SetStockAmountMenu(id, inv, host);
			menu.setLocator(locator);
			return menu;
		}, Component.m_237119_()), buf -> MenuLocators.writeToPacket(buf, locator));
		if (player.f_36096_ instanceof SetStockAmountMenu menu) {
			menu.setWhatToStock(slot, whatToStock, initialAmount);
			menu.m_38946_();
		}
	}

	public void setWhatToStock(int slot, AEKey whatToStock, int initialAmount) {
		this.slot = slot;
		this.whatToStock = whatToStock;
		this.initialAmount = initialAmount;
	}

	public void confirm(int amount) {
		if (isClientSide()) {
			sendClientAction(ACTION_SET_STOCK_AMOUNT, amount);
			return;
		}
		GenericStackInv config = host.getConfig();
		if (whatToStock != null && Objects.equals(config.getKey(slot), whatToStock)) {
			long clamped = Math.min(amount, config.getMaxAmount(whatToStock));
			config.setStack(slot, clamped <= 0 ? null : new GenericStack(whatToStock, clamped));
		}
		host.returnToMainMenu(getPlayer(), this);
	}

	@Override
	public InterfaceLogicHost getHost() {
		return host;
	}
}
