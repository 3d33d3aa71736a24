package dev.ralmelor.crazyae2.common.network;

import dev.ralmelor.crazyae2.common.network.packets.PacketConfigButton;
import dev.ralmelor.crazyae2.common.network.packets.PacketInventoryAction;
import dev.ralmelor.crazyae2.common.network.packets.PacketSwitchGuis;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.Optional;

import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's packet channel. Every packet here goes from the client to the server; the ids follow
 * the registration order, so client and server must register the same packets in the same order.
 */
public class CrazyNetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    private static CrazyNetworkHandler instance;

    private final SimpleChannel channel;
    private int nextId;

    private CrazyNetworkHandler() {
        this.channel = NetworkRegistry.newSimpleChannel(CrazyAE.makeId("main"), () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

        this.channel.registerMessage(nextId++, PacketConfigButton.class, PacketConfigButton::encode,
                PacketConfigButton::decode, PacketConfigButton::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        this.channel.registerMessage(nextId++, PacketSwitchGuis.class, PacketSwitchGuis::encode,
                PacketSwitchGuis::decode, PacketSwitchGuis::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
        this.channel.registerMessage(nextId++, PacketInventoryAction.class, PacketInventoryAction::encode,
                PacketInventoryAction::decode, PacketInventoryAction::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
    }

    /**
     * Creates the channel once; called from common setup. Later calls keep the first channel.
     */
    public static void init() {
        if (instance == null) {
            instance = new CrazyNetworkHandler();
        }
    }

    public static CrazyNetworkHandler instance() {
        if (instance == null) {
            throw new IllegalStateException("CrazyNetworkHandler.init() has not run yet (common setup)");
        }
        return instance;
    }

    public void sendToServer(Object packet) {
        this.channel.sendToServer(packet);
    }
}
