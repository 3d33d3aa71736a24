// Stand-in for AE2's DelegateBakedModel.
package appeng.client.render;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/**
 * Only quads are forwarded here, unlike AE2's version, which also delegates the other model
 * properties to the base.
 */
public abstract class DelegateBakedModel implements BakedModel {
	private final BakedModel baseModel;

	protected DelegateBakedModel(BakedModel base) {
		baseModel = base;
	}

	@Override
	public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
		return baseModel.m_213637_(state, side, rand);
	}

	@Override
	public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, RandomSource rand,
			ModelData data, @Nullable RenderType renderType) {
		return baseModel.getQuads(state, side, rand, data, renderType);
	}
}
