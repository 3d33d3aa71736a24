// Stand-in for AE2's LightBakedModel: a formed crafting unit with a light texture; holds its sprites, makes no quads.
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
    private final TextureAtlasSprite ringCorner;
    private final TextureAtlasSprite ringSideHor;
    private final TextureAtlasSprite ringSideVer;
    private final TextureAtlasSprite baseTexture;
    private final TextureAtlasSprite lightTexture;

    public LightBakedModel(TextureAtlasSprite ringCorner, TextureAtlasSprite ringHor, TextureAtlasSprite ringVer,
            TextureAtlasSprite baseTexture, TextureAtlasSprite lightTexture) {
        this.ringCorner = ringCorner;
        this.ringSideHor = ringHor;
        this.ringSideVer = ringVer;
        this.baseTexture = baseTexture;
        this.lightTexture = lightTexture;
    }

    @Override
    public List<BakedQuad> m_213637_(@Nullable BlockState state, @Nullable Direction side, RandomSource rand) {
        return List.of();
    }
}
