// Stand-in for AE2's AEBaseMenu.
package appeng.menu;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.google.gson.Gson;

import appeng.api.upgrades.IUpgradeInventory;
import appeng.menu.guisync.GuiSync;
import appeng.menu.locator.MenuLocator;
import appeng.menu.slot.AppEngSlot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public abstract class AEBaseMenu extends AbstractContainerMenu {
	private static final Gson GSON = new Gson();
	private static final Map<Integer, AEBaseMenu> OPEN_SERVER_MENUS = new HashMap<>();

	static {
		ServerLevel.TICK_LISTENERS.add(AEBaseMenu::broadcastOpenMenus);
	}

	private final MenuType<?> menuType;
	private final Inventory playerInventory;
	private final Object host;
	private final Map<Slot, SlotSemantic> semanticBySlot = new IdentityHashMap<>();
	private final Map<SlotSemantic, List<Slot>> slotsBySemantic = new LinkedHashMap<>();
	private final Map<String, Consumer<String>> clientActions = new HashMap<>();
	private final boolean clientSide;
	@Nullable
	private AEBaseMenu partner;
	@Nullable
	private MenuLocator locator;
	private boolean returnedFromSubScreen;
	private boolean menuValid = true;

	public AEBaseMenu(MenuType<?> menuType, int id, Inventory playerInventory, Object host) {
		super(menuType, id);
		this.menuType = menuType;
		this.playerInventory = playerInventory;
		this.host = host;

		Player player = playerInventory.f_35978_;
		boolean clientLevel = player != null && player.m_9236_() != null && player.m_9236_().m_5776_();
		synchronized (OPEN_SERVER_MENUS) {
			AEBaseMenu server = OPEN_SERVER_MENUS.get(id);
			if (server != null && server.partner == null && server.menuType == menuType && server.host == host) {
				clientSide = true;
				partner = server;
				server.partner = this;
			} else {
				clientSide = clientLevel;
				if (!clientLevel) {
					OPEN_SERVER_MENUS.put(id, this);
				}
			}
		}
	}

	public Object getTarget() {
		return host;
	}

	public Inventory getPlayerInventory() {
		return playerInventory;
	}

	public Player getPlayer() {
		return playerInventory.f_35978_;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public boolean isServerSide() {
		return !clientSide;
	}

	@Nullable
	public MenuLocator getLocator() {
		return locator;
	}

	public void setLocator(MenuLocator locator) {
		this.locator = locator;
	}

	public boolean isReturnedFromSubScreen() {
		return returnedFromSubScreen;
	}

	public void setReturnedFromSubScreen(boolean returnedFromSubScreen) {
		this.returnedFromSubScreen = returnedFromSubScreen;
	}

	protected Slot addSlot(Slot slot, SlotSemantic semantic) {
		slot = m_38897_(slot);
		semanticBySlot.put(slot, semantic);
		slotsBySemantic.computeIfAbsent(semantic, s -> new ArrayList<>()).add(slot);
		if (slot instanceof AppEngSlot aeSlot) {
			aeSlot.setMenu(this);
		}
		return slot;
	}

	public List<Slot> getSlots(SlotSemantic semantic) {
		List<Slot> slots = slotsBySemantic.get(semantic);
		return slots == null ? Collections.emptyList() : Collections.unmodifiableList(slots);
	}

	protected final void createPlayerInventorySlots(Inventory playerInventory) {
		for (int i = 0; i < 36; i++) {
			addSlot(new Slot(playerInventory, i, 0, 0), i < 9 ? SlotSemantics.PLAYER_HOTBAR : SlotSemantics.PLAYER_INVENTORY);
		}
	}

	protected final void setupUpgrades(IUpgradeInventory upgrades) {
		for (int i = 0; i < upgrades.size(); i++) {
			addSlot(new AppEngSlot(upgrades, i), SlotSemantics.UPGRADE);
		}
	}

	protected final void registerClientAction(String name, Runnable callback) {
		registerClientAction(name, Void.class, arg -> callback.run());
	}

	protected final <T> void registerClientAction(String name, Class<T> argClass, Consumer<T> callback) {
		clientActions.put(name, json -> callback.accept(
				argClass == Void.class || json == null ? null : GSON.fromJson(json, argClass)));
	}

	protected final void sendClientAction(String action) {
		sendClientAction(action, null);
	}

	/**
	 * Here the action is handed straight to the paired server menu's receiveClientAction, with the
	 * argument turned into JSON by Gson, whereas AE2 sends the client action to the server as a
	 * network packet.
	 */
	protected final void sendClientAction(String action, @Nullable Object arg) {
		AEBaseMenu server = partner;
		if (server == null && getPlayer() != null && getPlayer().f_36096_ instanceof AEBaseMenu open && open != this
				&& open.f_38840_ == f_38840_) {
			server = open;
		}
		server.receiveClientAction(action, GSON.toJson(arg));
	}

	public void receiveClientAction(String action, @Nullable String jsonPayload) {
		clientActions.get(action).accept(jsonPayload);
	}

	@Override
	public void m_38946_() {
		super.m_38946_();
		if (isServerSide() && partner != null) {
			copyGuiSyncFields(this, partner);
		}
	}

	private static void broadcastOpenMenus(ServerLevel level) {
		List<AEBaseMenu> menus;
		synchronized (OPEN_SERVER_MENUS) {
			menus = new ArrayList<>(OPEN_SERVER_MENUS.values());
		}
		for (AEBaseMenu menu : menus) {
			Player player = menu.getPlayer();
			if (player != null && player.f_36096_ == menu && player.m_9236_() == level) {
				menu.m_38946_();
			}
		}
	}

	/**
	 * GuiSync fields are copied by reflection from the server menu onto its client partner on each
	 * broadcast here, whereas AE2 writes changed GuiSync fields into a packet sent to the client.
	 */
	private static void copyGuiSyncFields(AEBaseMenu from, AEBaseMenu to) {
		for (Class<?> c = from.getClass(); c != null && c != AbstractContainerMenu.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(GuiSync.class) && !Modifier.isStatic(field.getModifiers())
						&& !Modifier.isFinal(field.getModifiers())) {
					try {
						field.setAccessible(true);
						field.set(to, field.get(from));
					} catch (IllegalAccessException e) {
						throw new IllegalStateException("Cannot sync field " + field, e);
					}
				}
			}
		}
	}

	@Override
	public boolean m_6875_(Player player) {
		if (host instanceof BlockEntity be && be.m_58901_()) {
			return false;
		}
		return menuValid;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot clicked = f_38839_.get(index);
		if (!clicked.m_6657_() || !clicked.m_8010_(player)) {
			return ItemStack.f_41583_;
		}
		boolean fromPlayerSide = isPlayerSideSlot(clicked);
		ItemStack moving = clicked.m_7993_().m_41777_();
		int before = moving.m_41613_();

		for (int pass = 0; pass < 2 && !moving.m_41619_(); pass++) {
			for (Slot target : f_38839_) {
				if (moving.m_41619_()) {
					break;
				}
				if (target == clicked || isPlayerSideSlot(target) == fromPlayerSide || !target.m_6659_()
						|| !target.m_5857_(moving)) {
					continue;
				}
				ItemStack there = target.m_7993_();
				int limit = Math.min(target.m_5866_(moving), moving.m_41741_());
				if (pass == 0 && !there.m_41619_() && ItemStack.m_150942_(there, moving)) {
					int add = Math.min(limit - there.m_41613_(), moving.m_41613_());
					if (add > 0) {
						ItemStack grown = there.m_41777_();
						grown.m_41769_(add);
						target.m_5852_(grown);
						moving.m_41774_(add);
					}
				} else if (pass == 1 && there.m_41619_()) {
					int add = Math.min(limit, moving.m_41613_());
					if (add > 0) {
						target.m_5852_(moving.m_255036_(add));
						moving.m_41774_(add);
					}
				}
			}
		}

		int moved = before - moving.m_41613_();
		if (moved > 0) {
			clicked.m_6201_(moved);
			clicked.m_6654_();
		}
		return ItemStack.f_41583_;
	}

	protected boolean isPlayerSideSlot(Slot slot) {
		SlotSemantic semantic = semanticBySlot.get(slot);
		return semantic == null ? slot.f_40218_ == playerInventory : semantic.playerSide();
	}
}
