// Stand-in for Minecraft's BlockEntityRenderers: records the renderer provider registered per block entity type.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity> void m_173590_(BlockEntityType<? extends T> type,
                                                         BlockEntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Stand-in only: the provider registered for a type, or null. */
    @Nullable
    public static BlockEntityRendererProvider<?> standInProvider(BlockEntityType<?> type) {
        return PROVIDERS.get(type);
    }
}
