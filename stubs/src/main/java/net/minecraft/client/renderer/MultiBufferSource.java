// Stand-in for Minecraft's MultiBufferSource: the buffers a renderer would draw into (none here).
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
