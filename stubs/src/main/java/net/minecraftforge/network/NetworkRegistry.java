// Stand-in for Forge's NetworkRegistry.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	private NetworkRegistry() {
	}

	public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
												 Predicate<String> clientAcceptedVersions,
												 Predicate<String> serverAcceptedVersions) {
		// Versions are ignored here; Forge uses them to check connections.
		return new SimpleChannel(name);
	}
}
