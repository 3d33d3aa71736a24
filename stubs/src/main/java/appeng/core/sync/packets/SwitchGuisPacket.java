// Stand-in for AE2's SwitchGuisPacket.
package appeng.core.sync.packets;

import appeng.core.sync.BasePacket;
import appeng.menu.ISubMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public class SwitchGuisPacket extends BasePacket {
	private SwitchGuisPacket() {
	}

	public SwitchGuisPacket(FriendlyByteBuf data) {
	}

	public static SwitchGuisPacket returnToParentMenu() {
		return new SwitchGuisPacket();
	}

	/**
	 * Writes nothing, unlike AE2's packet, which encodes the menu to switch to.
	 */
	@Override
	public void write(FriendlyByteBuf data) {
	}

	@Override
	public void serverPacketData(ServerPlayer player) {
		if (player.f_36096_ instanceof ISubMenu subMenu) {
			subMenu.getHost().returnToMainMenu(player, subMenu);
		}
	}
}
