// Stand-in for AE2's BlockEntityRenderHelper.
package appeng.client.render;

import appeng.api.orientation.BlockOrientation;
import appeng.api.stacks.AEKey;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.Level;

public final class BlockEntityRenderHelper {
	private BlockEntityRenderHelper() {
	}

	public static void rotateToFace(PoseStack poseStack, BlockOrientation orientation) {
	}

	/**
	 * Draws nothing, unlike AE2, which renders the key flat.
	 */
	public static void renderItem2d(PoseStack poseStack, MultiBufferSource buffers, AEKey what, float scale,
			int combinedLightIn, Level level) {
	}
}
