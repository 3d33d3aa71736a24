// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.network.*;

public class SimpleChannel {
	private final Map<Class<?>, Codec<?>> codecs = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
									  Function<FriendlyByteBuf, MSG> decoder,
									  BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
		registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
	}

	public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
									  Function<FriendlyByteBuf, MSG> decoder,
									  BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
									  Optional<NetworkDirection> networkDirection) {
		// Index and direction are ignored here; Forge sends the index as the packet discriminator.
		codecs.put(messageType, new Codec<>(encoder, decoder, messageConsumer));
	}

	public <MSG> void sendToServer(MSG message) {
		loop(message, NetworkDirection.PLAY_TO_SERVER);
	}

	@SuppressWarnings("unchecked")
	private <MSG> void loop(MSG message, NetworkDirection direction) {
		Codec<MSG> codec = (Codec<MSG>) codecs.get(message.getClass());
		FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
		codec.encoder.accept(message, buf);
		MSG decoded = codec.decoder.apply(buf);
		NetworkEvent.Context context = new NetworkEvent.Context(
				direction == NetworkDirection.PLAY_TO_SERVER ? StandInLoader.player() : null);
		codec.handler.accept(decoded, () -> context);
	}

	private record Codec<MSG>(BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
							  BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
	}
}
