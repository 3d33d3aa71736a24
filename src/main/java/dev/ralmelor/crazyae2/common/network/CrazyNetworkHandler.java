/*
 * Owns one SimpleChannel, registers each packet type on it in the constructor, and sends packets
 * to the server through it. Each registered handler reads the sending player; when there is one,
 * it queues the packet's apply with enqueueWork. The packet is marked handled either way. init
 * must run before instance() is used, since instance is null until then.
 */
package dev.ralmelor.crazyae2.common.network;

import dev.ralmelor.crazyae2.common.network.packets.PacketConfigButton;
import dev.ralmelor.crazyae2.common.network.packets.PacketInventoryAction;
import dev.ralmelor.crazyae2.common.network.packets.PacketSwitchGuis;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's packet channel; every packet goes from the client to the server's main thread. */
public class CrazyNetworkHandler {
    /**
     * Client and server must report the same version string. The accept checks on both sides
     * compare against it with equals.
     */
    private static final String PROTOCOL_VERSION = "1";
    private static CrazyNetworkHandler instance;

    private final SimpleChannel channel = NetworkRegistry.newSimpleChannel(CrazyAE.makeId("main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Message ids follow registration order, so both sides must register the packets in the same
     * order for the ids to match.
     */
    private int nextId;

    private CrazyNetworkHandler() {
        register(PacketConfigButton.class, PacketConfigButton::encode, PacketConfigButton::decode,
                PacketConfigButton::apply);
        register(PacketSwitchGuis.class, PacketSwitchGuis::encode, PacketSwitchGuis::decode, PacketSwitchGuis::apply);
        register(PacketInventoryAction.class, PacketInventoryAction::encode, PacketInventoryAction::decode,
                PacketInventoryAction::apply);
    }

    private <T> void register(Class<T> type, BiConsumer<T, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, T> decoder, BiConsumer<T, ServerPlayer> apply) {
        this.channel.registerMessage(nextId++, type, encoder, decoder, (packet, context) -> {
            var ctx = context.get();
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                // apply is deferred through enqueueWork rather than run inside the network
                // callback.
                ctx.enqueueWork(() -> apply.accept(packet, player));
            }
            ctx.setPacketHandled(true);
        }, Optional.of(NetworkDirection.PLAY_TO_SERVER));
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
