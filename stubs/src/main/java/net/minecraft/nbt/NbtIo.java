// Stand-in for Minecraft's NbtIo.
package net.minecraft.nbt;

import java.io.*;

public class NbtIo {
	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException {
		out.writeByte(Tag.TAG_COMPOUND);
		out.writeUTF("");
		tag.m_6434_(out);
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException {
		// The root type byte is skipped unchecked; Minecraft throws when the root is not a
		// compound.
		in.readByte();
		in.readUTF();
		return (CompoundTag) readPayload(Tag.TAG_COMPOUND, in);
	}

	private static Tag readPayload(byte type, DataInput in) throws IOException {
		return switch (type) {
			case Tag.TAG_BYTE -> new NumericTag(type, in.readByte());
			case Tag.TAG_INT -> new NumericTag(type, in.readInt());
			case Tag.TAG_LONG -> new NumericTag(type, in.readLong());
			case Tag.TAG_DOUBLE -> new NumericTag(type, in.readDouble());
			case Tag.TAG_STRING -> StringTag.m_129297_(in.readUTF());
			case Tag.TAG_LIST -> {
				byte elementType = in.readByte();
				int size = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < size; i++) {
					list.add(readPayload(elementType, in));
				}
				yield list;
			}
			case Tag.TAG_COMPOUND -> {
				CompoundTag tag = new CompoundTag();
				byte t;
				while ((t = in.readByte()) != 0) {
					tag.m_128365_(in.readUTF(), readPayload(t, in));
				}
				yield tag;
			}
			default -> throw new IOException("Unknown tag type " + type);
		};
	}
}
