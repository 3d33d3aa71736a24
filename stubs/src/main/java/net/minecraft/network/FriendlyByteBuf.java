// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

public class FriendlyByteBuf {
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	public FriendlyByteBuf writeBoolean(boolean value) {
		source.writeBoolean(value);
		return this;
	}

	public boolean readBoolean() {
		return source.readBoolean();
	}

	public FriendlyByteBuf writeByte(int value) {
		source.writeByte(value);
		return this;
	}

	public byte readByte() {
		return source.readByte();
	}

	public FriendlyByteBuf writeInt(int value) {
		source.writeInt(value);
		return this;
	}

	public int readInt() {
		return source.readInt();
	}

	public long readLong() {
		return source.readLong();
	}

	public FriendlyByteBuf writeDouble(double value) {
		source.writeDouble(value);
		return this;
	}

	public double readDouble() {
		return source.readDouble();
	}

	public FriendlyByteBuf writeBytes(byte[] bytes) {
		source.writeBytes(bytes);
		return this;
	}

	public FriendlyByteBuf m_130130_(int value) {
		return m_130103_(value & 0xFFFFFFFFL);
	}

	public int m_130242_() {
		return (int) m_130258_();
	}

	public FriendlyByteBuf m_130103_(long value) {
		while ((value & -128L) != 0L) {
			writeByte((int) (value & 127L) | 128);
			value >>>= 7;
		}
		writeByte((int) value);
		return this;
	}

	/**
	 * Reads continuation bytes without limit; Minecraft throws once a VarInt passes 5 bytes or a
	 * VarLong 10.
	 */
	public long m_130258_() {
		long value = 0L;
		int shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (long) (b & 127) << shift;
			shift += 7;
		} while ((b & 128) == 128);
		return value;
	}

	public FriendlyByteBuf m_130070_(String value) {
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		m_130130_(bytes.length);
		writeBytes(bytes);
		return this;
	}

	/**
	 * No length cap is checked; Minecraft rejects strings over its maximum length.
	 */
	public String m_130277_() {
		byte[] bytes = new byte[m_130242_()];
		source.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	public FriendlyByteBuf m_130085_(ResourceLocation id) {
		return m_130070_(id.toString());
	}

	public ResourceLocation m_130281_() {
		return new ResourceLocation(m_130277_());
	}

	public FriendlyByteBuf m_130064_(BlockPos pos) {
		// Three ints here; Minecraft packs the position into one long.
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	public FriendlyByteBuf m_130068_(Enum<?> value) {
		return m_130130_(value.ordinal());
	}

	public <T extends Enum<T>> T m_130066_(Class<T> enumClass) {
		return enumClass.getEnumConstants()[m_130242_()];
	}

	public FriendlyByteBuf m_130079_(@Nullable CompoundTag tag) {
		if (tag == null) {
			writeByte(0);
		} else {
			try {
				NbtIo.m_128941_(tag, new ByteBufOutputStream(source));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return this;
	}

	@Nullable
	public CompoundTag m_130260_() {
		int start = source.readerIndex();
		if (readByte() == 0) {
			return null;
		}
		source.readerIndex(start);
		try {
			return NbtIo.m_128928_(new ByteBufInputStream(source));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FriendlyByteBuf m_130055_(ItemStack stack) {
		if (stack.m_41619_()) {
			writeBoolean(false);
		} else {
			writeBoolean(true);
			// Writes the item's name as a string; Minecraft writes its numeric registry id as a
			// VarInt.
			m_130085_(BuiltInRegistries.ITEM.m_7981_(stack.m_41720_()));
			writeByte(stack.m_41613_());
			m_130079_(stack.m_41783_());
		}
		return this;
	}

	public ItemStack m_130267_() {
		if (!readBoolean()) {
			return ItemStack.f_41583_;
		}
		Item item = BuiltInRegistries.ITEM.m_7745_(m_130281_());
		int count = readByte();
		CompoundTag tag = m_130260_();
		return item == null ? ItemStack.f_41583_ : new ItemStack(item, count, tag);
	}
}
