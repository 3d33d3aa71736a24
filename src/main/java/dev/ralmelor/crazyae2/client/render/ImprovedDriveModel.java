/*
 * Builds the drive's model by baking the body and one model per slot state with the same
 * transform. It then wraps them in ImprovedDriveBakedModel together with that transform's
 * rotation. m_7970_ reports the same locations that m_7611_ bakes.
 */
package dev.ralmelor.crazyae2.client.render;

import appeng.client.render.BasicUnbakedModel;

import dev.ralmelor.crazyae2.common.enums.DriveSlotState;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImprovedDriveModel implements BasicUnbakedModel {
    public static final ResourceLocation ID = CrazyAE.makeId("block/improved_drive");
    /**
     * The drive body without any cells, drawn beneath the per-slot cell quads.
     */
    private static final ResourceLocation MODEL_BASE = CrazyAE.makeId("block/improved_drive_base");

    @Nullable
    @Override
    public BakedModel m_7611_(ModelBaker baker, @NotNull Function<Material, TextureAtlasSprite> spriteGetter, @NotNull ModelState modelTransform, @NotNull ResourceLocation modelLocation) {

        // The body and each cell are baked with one transform, so the rotated cell offsets line up
        // with the body.
        BakedModel base = baker.m_245240_(MODEL_BASE, modelTransform);
        // Filled with every state, because the baked model looks up each one when it caches quads.
        EnumMap<DriveSlotState, BakedModel> cells = new EnumMap<>(DriveSlotState.class);

        for (DriveSlotState s : DriveSlotState.values()) {
            cells.put(s, baker.m_245240_(s.model, modelTransform));
        }

        return new ImprovedDriveBakedModel(modelTransform.m_6189_(), base, cells);
    }

    @Override
    @NotNull
    public Collection<ResourceLocation> m_7970_() {
        // Lists the body plus one location per state, matching exactly what m_7611_ asks the baker
        // for.
        var deps = new ArrayList<ResourceLocation>();
        deps.add(MODEL_BASE);
        for (DriveSlotState s : DriveSlotState.values()) deps.add(s.model);
        return deps;
    }
}
