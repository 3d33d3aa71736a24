// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.resources.*;

public interface Registry<T> extends Iterable<T> {
	static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
		return registry.register(id, value);
	}

	<V extends T> V register(ResourceLocation id, V value);

	ResourceKey<? extends Registry<T>> m_123023_();

	@Nullable
	ResourceLocation m_7981_(T value);

	@Nullable
	T m_7745_(@Nullable ResourceLocation id);

	boolean m_7804_(ResourceLocation id);

	Set<ResourceLocation> m_6566_();

	int size();
}
