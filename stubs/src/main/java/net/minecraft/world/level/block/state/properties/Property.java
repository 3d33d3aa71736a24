// Stand-in for Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
	private final String name;

	/**
	 * The value class is dropped here, unlike the game.
	 */
	protected Property(String name, Class<T> clazz) {
		this.name = name;
	}

	public abstract Collection<T> m_6908_();

	public abstract String m_6940_(T value);

	@Override
	public String toString() {
		return "Property{name=" + name + ", values=" + m_6908_() + "}";
	}
}
