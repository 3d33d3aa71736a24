// Stand-in for Minecraft's Transformation.
package com.mojang.math;

import org.joml.Quaternionf;

public final class Transformation {
	private static final Transformation IDENTITY = new Transformation();

	public static Transformation m_121093_() {
		return IDENTITY;
	}

	public Quaternionf m_253244_() {
		return new Quaternionf();
	}
}
