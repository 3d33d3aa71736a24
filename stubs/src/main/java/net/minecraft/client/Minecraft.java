// Stand-in for the Minecraft client.
package net.minecraft.client;

import javax.annotation.Nullable;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	public static final int STAND_IN_GUI_WIDTH = 480;
	public static final int STAND_IN_GUI_HEIGHT = 270;

	private static final Minecraft INSTANCE = new Minecraft();

	public final Font f_91062_ = new Font();
	@Nullable
	public Screen f_91080_;

	private Minecraft() {
	}

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	public void m_91152_(@Nullable Screen screen) {
		f_91080_ = screen;
		if (screen != null) {
			// The size is fixed here, not the window's scaled GUI size that Minecraft passes.
			screen.m_6575_(this, STAND_IN_GUI_WIDTH, STAND_IN_GUI_HEIGHT);
		}
	}
}
