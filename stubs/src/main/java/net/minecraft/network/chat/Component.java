// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	String getString();

	Style m_7383_();

	List<Component> m_7360_();

	MutableComponent m_6881_();

	static MutableComponent m_237113_(String text) {
		return MutableComponent.literalStandIn(text);
	}

	static MutableComponent m_237115_(String key) {
		return MutableComponent.translatableStandIn(key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return MutableComponent.translatableStandIn(key, args);
	}

	static MutableComponent m_237119_() {
		return MutableComponent.literalStandIn("");
	}
}
