// Stand-in for AE2's BasePacket.
package appeng.core.sync;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

public abstract class BasePacket {
	public abstract void write(FriendlyByteBuf data);

	public abstract void serverPacketData(ServerPlayer player);
}
