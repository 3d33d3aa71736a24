// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
	public static final int STAND_IN_CHAR_WIDTH = 6;

	public int m_92895_(@Nullable String text) {
		// Fixed six units per char; Minecraft sums glyph widths.
		return text == null ? 0 : text.length() * STAND_IN_CHAR_WIDTH;
	}

	public int m_92852_(Component text) {
		return m_92895_(text.getString());
	}

	public int m_271703_(String text, float x, float y, int color, boolean dropShadow, Matrix4f matrix,
						 MultiBufferSource buffer, DisplayMode displayMode, int backgroundColor, int packedLight) {
		return (int) x + m_92895_(text);
	}

	public enum DisplayMode {
		NORMAL,
		SEE_THROUGH,
		POLYGON_OFFSET
	}
}
