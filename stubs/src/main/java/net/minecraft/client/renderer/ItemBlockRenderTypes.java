// Stand-in for Minecraft's ItemBlockRenderTypes: records the render layer set for each block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    /** Forge (deprecated there): sets a block's render layer. */
    public static void setRenderLayer(Block block, RenderType type) {
        LAYERS.put(block, type);
    }

    /** Stand-in only: the layer set for a block, or null. */
    @Nullable
    public static RenderType standInLayer(Block block) {
        return LAYERS.get(block);
    }
}
