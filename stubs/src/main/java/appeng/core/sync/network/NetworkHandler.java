// Stand-in for AE2's NetworkHandler.
package appeng.core.sync.network;

import java.util.function.Function;

import appeng.core.AppEng;
import appeng.core.sync.BasePacket;
import appeng.core.sync.packets.SwitchGuisPacket;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class NetworkHandler {
	private static final NetworkHandler INSTANCE = new NetworkHandler();
	private static final String VERSION = "1";

	private final SimpleChannel channel = NetworkRegistry.newSimpleChannel(AppEng.makeId("main"), () -> VERSION,
			VERSION::equals, VERSION::equals);
	private int nextId;

	private NetworkHandler() {
		register(SwitchGuisPacket.class, SwitchGuisPacket::new);
	}

	public static NetworkHandler instance() {
		return INSTANCE;
	}

	private <P extends BasePacket> void register(Class<P> type, Function<FriendlyByteBuf, P> reader) {
		// Runs on the network thread and ignores packets without a sender, unlike AE2, which moves
		// server packets to the main thread.
		channel.registerMessage(nextId++, type, BasePacket::write, reader, (packet, context) -> {
			var sender = context.get().getSender();
			if (sender != null) {
				packet.serverPacketData(sender);
			}
			context.get().setPacketHandled(true);
		});
	}

	public void sendToServer(BasePacket packet) {
		channel.sendToServer(packet);
	}
}
