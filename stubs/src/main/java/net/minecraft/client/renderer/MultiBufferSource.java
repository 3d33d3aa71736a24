// Stand-in for Minecraft's MultiBufferSource.
package net.minecraft.client.renderer;

/**
 * Lacks Minecraft's per-render-type buffer lookup.
 */
public interface MultiBufferSource {
}
