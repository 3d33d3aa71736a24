// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.*;
import java.util.*;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list = new ArrayList<>();
	private byte type;

	@Override
	public byte m_7060_() {
		return TAG_LIST;
	}

	public int m_7264_() {
		return type;
	}

	@Override
	public ListTag m_6426_() {
		ListTag copy = new ListTag();
		copy.type = type;
		list.forEach(t -> copy.list.add(t.m_6426_()));
		return copy;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : type);
		out.writeInt(list.size());
		for (Tag t : list) {
			t.m_6434_(out);
		}
	}

	/**
	 * Mismatched tag types are accepted here; Minecraft's list rejects an element whose type
	 * differs from the list's.
	 */
	private void accept(Tag tag) {
		if (list.isEmpty()) {
			type = tag.m_7060_();
		}
	}

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	@Override
	public Tag set(int index, Tag tag) {
		accept(tag);
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		accept(tag);
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		return list.remove(index);
	}

	@Override
	public int size() {
		return list.size();
	}

	public CompoundTag m_128728_(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	@Override
	public String toString() {
		return list.toString();
	}
}
