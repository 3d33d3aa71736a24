// Stand-in for Minecraft's TextureAtlasSprite: a named sprite of an atlas, no image data.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureAtlasSprite {
    private final ResourceLocation atlasLocation;
    private final ResourceLocation name;

    /** Stand-in only: a sprite known by its atlas and texture id. */
    public TextureAtlasSprite(ResourceLocation atlasLocation, ResourceLocation name) {
        this.atlasLocation = atlasLocation;
        this.name = name;
    }

    public ResourceLocation m_247685_() {
        return this.atlasLocation;
    }

    /** Stand-in only: the sprite's texture id. */
    public ResourceLocation standInName() {
        return this.name;
    }
}
