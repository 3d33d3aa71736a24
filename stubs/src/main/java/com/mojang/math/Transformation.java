// Stand-in for Minecraft's Transformation.
package com.mojang.math;

import javax.annotation.Nullable;

import org.joml.*;

public final class Transformation {
	private static final Transformation IDENTITY = new Transformation(null, null, null, null);

	private final Vector3f translation;
	private final Quaternionf leftRotation;
	private final Vector3f scale;
	private final Quaternionf rightRotation;

	public Transformation(@Nullable Vector3f translation, @Nullable Quaternionf leftRotation,
						  @Nullable Vector3f scale, @Nullable Quaternionf rightRotation) {
		this.translation = translation != null ? translation : new Vector3f();
		this.leftRotation = leftRotation != null ? leftRotation : new Quaternionf();
		this.scale = scale != null ? scale : new Vector3f(1.0f, 1.0f, 1.0f);
		this.rightRotation = rightRotation != null ? rightRotation : new Quaternionf();
	}

	public static Transformation m_121093_() {
		return IDENTITY;
	}

	public Quaternionf m_253244_() {
		return new Quaternionf(this.leftRotation);
	}
}
