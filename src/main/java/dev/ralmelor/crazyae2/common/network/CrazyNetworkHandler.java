package dev.ralmelor.crazyae2.common.network;

import dev.ralmelor.crazyae2.common.network.packets.PacketConfigButton;
import dev.ralmelor.crazyae2.common.network.packets.PacketInventoryAction;
import dev.ralmelor.crazyae2.common.network.packets.PacketSwitchGuis;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.Optional;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's packet channel; every packet goes from the client to the server. */
public class CrazyNetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    private static CrazyNetworkHandler instance;

    private final SimpleChannel channel;

    private CrazyNetworkHandler() {
        int nextId = 0;
        this.channel = NetworkRegistry.newSimpleChannel(CrazyAE.makeId("main"), () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        this.channel.registerMessage(nextId++, PacketConfigButton.class, PacketConfigButton::encode,
                PacketConfigButton::decode, PacketConfigButton::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        this.channel.registerMessage(nextId++, PacketSwitchGuis.class, PacketSwitchGuis::encode,
                PacketSwitchGuis::decode, PacketSwitchGuis::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        this.channel.registerMessage(nextId++, PacketInventoryAction.class, PacketInventoryAction::encode,
                PacketInventoryAction::decode, PacketInventoryAction::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    /** Called from common setup; later calls keep the first channel. */
    public static void init() {
        if (instance == null) {
            instance = new CrazyNetworkHandler();
        }
    }

    public static CrazyNetworkHandler instance() {
        return instance;
    }

    public void sendToServer(Object packet) {
        this.channel.sendToServer(packet);
    }
}
