// Stand-in for Minecraft's GlStateManager.
package com.mojang.blaze3d.platform;

public final class GlStateManager {
	private GlStateManager() {
	}

	/**
	 * No GL codes, unlike Minecraft's.
	 */
	public enum LogicOp {
		AND,
		AND_INVERTED,
		AND_REVERSE,
		CLEAR,
		COPY,
		COPY_INVERTED,
		EQUIV,
		INVERT,
		NAND,
		NOOP,
		NOR,
		OR,
		OR_INVERTED,
		OR_REVERSE,
		SET,
		XOR
	}
}
