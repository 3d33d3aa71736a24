// Stand-in for Minecraft's ModelState.
package net.minecraft.client.resources.model;

import com.mojang.math.Transformation;

public interface ModelState {
	default Transformation m_6189_() {
		return Transformation.m_121093_();
	}
}
