// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class Style {
	public static final Style f_131099_ = new Style(null, EnumSet.noneOf(ChatFormatting.class));

	/**
	 * Only a color and a set of format codes are kept; Minecraft's Style also carries click,
	 * hover, insertion and font data.
	 */
	@Nullable
	private final ChatFormatting color;
	private final Set<ChatFormatting> formats;

	private Style(@Nullable ChatFormatting color, Set<ChatFormatting> formats) {
		this.color = color;
		this.formats = formats;
	}

	public Style m_131157_(ChatFormatting format) {
		if (format == ChatFormatting.RESET) {
			return f_131099_;
		}
		if (format.m_126664_()) {
			return new Style(format, formats);
		}
		Set<ChatFormatting> f = EnumSet.copyOf(formats);
		f.add(format);
		return new Style(color, f);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Style s && s.color == color && s.formats.equals(formats);
	}

	@Override
	public int hashCode() {
		return (color == null ? 0 : color.hashCode()) * 31 + formats.hashCode();
	}

	@Override
	public String toString() {
		return "Style{color=" + color + ", formats=" + formats + "}";
	}
}
