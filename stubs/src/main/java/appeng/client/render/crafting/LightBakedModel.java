// Stand-in for AE2's LightBakedModel.
package appeng.client.render.crafting;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class LightBakedModel implements BakedModel {
	public LightBakedModel(TextureAtlasSprite ringCorner, TextureAtlasSprite ringHor, TextureAtlasSprite ringVer,
			TextureAtlasSprite baseTexture, TextureAtlasSprite lightTexture) {
	}

	/**
	 * Returns no quads and ignores the sprites, unlike AE2, whose model builds its faces from
	 * them.
	 */
	@Override
	public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
		return List.of();
	}
}
