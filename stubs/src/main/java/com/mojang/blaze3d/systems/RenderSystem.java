// Stand-in for Minecraft's RenderSystem.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

/**
 * Every method is a no-op here; Minecraft's change OpenGL state.
 */
public final class RenderSystem {
	private RenderSystem() {
	}

	public static void enableBlend() {
	}

	public static void enableDepthTest() {
	}

	public static void disableDepthTest() {
	}

	public static void enableColorLogicOp() {
	}

	public static void disableColorLogicOp() {
	}

	public static void logicOp(GlStateManager.LogicOp op) {
	}
}
