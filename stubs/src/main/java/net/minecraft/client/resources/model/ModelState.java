// Stand-in for Minecraft's ModelState: the rotation a model is baked with.
package net.minecraft.client.resources.model;

import com.mojang.math.Transformation;

public interface ModelState {
    default Transformation m_6189_() {
        return Transformation.m_121093_();
    }
}
