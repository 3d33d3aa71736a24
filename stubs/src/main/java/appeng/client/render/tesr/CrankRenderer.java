// Stand-in for AE2's CrankRenderer.
package appeng.client.render.tesr;

import appeng.blockentity.misc.CrankBlockEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;

public class CrankRenderer implements BlockEntityRenderer<CrankBlockEntity> {
	public CrankRenderer(BlockEntityRendererProvider.Context context) {
	}

	/**
	 * Draws nothing, unlike AE2's renderer, which draws the rotated crank.
	 */
	@Override
	public void m_6922_(CrankBlockEntity crank, float partialTick, PoseStack poseStack, MultiBufferSource buffers,
			int packedLight, int packedOverlay) {
	}
}
