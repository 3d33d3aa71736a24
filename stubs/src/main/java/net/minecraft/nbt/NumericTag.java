// Stand-in for Minecraft's NumericTag: one class holds the byte, int, long and double tags.
package net.minecraft.nbt;

import java.io.*;

public class NumericTag implements Tag {
	private final byte type;
	private final Number data;

	NumericTag(byte type, Number data) {
		this.type = type;
		this.data = data;
	}

	public Number m_8103_() {
		return data;
	}

	@Override
	public byte m_7060_() {
		return type;
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		switch (type) {
			case TAG_BYTE -> out.writeByte(data.byteValue());
			case TAG_INT -> out.writeInt(data.intValue());
			case TAG_LONG -> out.writeLong(data.longValue());
			default -> out.writeDouble(data.doubleValue());
		}
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof NumericTag n && n.type == type && n.data.equals(data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	/**
	 * Prints the bare number; Minecraft's text form adds a type suffix such as 1b or 5L.
	 */
	@Override
	public String toString() {
		return data.toString();
	}
}
