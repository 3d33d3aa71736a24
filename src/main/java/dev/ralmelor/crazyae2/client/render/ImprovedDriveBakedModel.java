/*
 * Renders a drive block as a base model plus a 7 by 5 grid of cell models, one per slot. Each
 * slot's cell model is chosen by a per-slot state passed in the model data. Every slot and state
 * combination is translated and cached once in the constructor, so getQuads only concatenates
 * ready lists. Slot i sits at row i / 7 and column i % 7.
 */
package dev.ralmelor.crazyae2.client.render;

import appeng.client.render.DelegateBakedModel;

import com.mojang.math.Transformation;

import dev.ralmelor.crazyae2.common.enums.DriveSlotState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

public class ImprovedDriveBakedModel extends DelegateBakedModel {

    public static final int COLS = 7;
    public static final int ROWS = 5;

    // Pre-translated cell quads, indexed by slot and by slot state
    private final List<BakedQuad>[][] slotQuads;

    /**
     * Columns step 2/16 of a block and rows 3/16, both negative, and the offset is rotated by the
     * block transform so the grid follows the facing. For example, slot 9 is row 1, column 2, with
     * offset (-4/16, -3/16, 0) before rotation.
     */
    public ImprovedDriveBakedModel(Transformation rotation, BakedModel base, Map<DriveSlotState, BakedModel> cells) {
        super(base);

        DriveSlotState[] states = DriveSlotState.values();
        this.slotQuads = new List[COLS * ROWS][states.length];

        // A fixed seed gives the same cell quad lists on every bake.
        RandomSource rand = RandomSource.m_216335_(42L);
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLS; col++) {
                Vector3f off = new Vector3f(-col * (2.0f / 16), -row * (3.0f / 16), 0);
                rotation.m_253244_().transform(off);

                for (DriveSlotState s : states) {
                    // Only the quads not tied to a face (null side) are taken. Every state needs
                    // an entry in cells, or this line throws.
                    List<BakedQuad> src = cells.get(s).getQuads(null, null, rand, ModelData.EMPTY, null);
                    List<BakedQuad> moved = new ArrayList<>(src.size());
                    for (BakedQuad q : src) {
                        moved.add(translate(q, off));
                    }
                    this.slotQuads[row * COLS + col][s.ordinal()] = moved;
                }
            }
        }
    }

    private static BakedQuad translate(BakedQuad quad, Vector3f offset) {
        // The vertex data is copied so the source cell quad stays unchanged. The stride is a
        // quarter of the array, and position is taken as the first three ints of each vertex.
        int[] data = Arrays.copyOf(quad.m_111303_(), quad.m_111303_().length);
        int stride = data.length / 4;
        for (int v = 0; v < 4; v++) {
            int i = v * stride;
            data[i] = Float.floatToRawIntBits(Float.intBitsToFloat(data[i]) + offset.x());
            data[i + 1] = Float.floatToRawIntBits(Float.intBitsToFloat(data[i + 1]) + offset.y());
            data[i + 2] = Float.floatToRawIntBits(Float.intBitsToFloat(data[i + 2]) + offset.z());
        }
        return new BakedQuad(data, quad.m_111305_(), quad.m_111306_(),  quad.m_173410_(),
                quad.m_111307_(), quad.hasAmbientOcclusion());
    }

    @Override
    @NotNull
    public List<BakedQuad> getQuads(@Nullable BlockState state, @Nullable Direction side, @NotNull RandomSource rand, @NotNull ModelData extraData, @Nullable RenderType renderType) {

        List<BakedQuad> base = super.getQuads(state, side, rand, extraData, renderType);
        DriveSlotState[] slots = extraData.get(DriveSlotState.SLOTS);

        // Slot quads are added only for the pass with no face and only when slot states are
        // present. Face-culled passes get the base quads alone.
        if (side != null || slots == null) {
            return base;
        }

        ArrayList<BakedQuad> result = new ArrayList<>(base);
        // Taking the shorter length tolerates state arrays longer or shorter than the 35 cached
        // slots. Slots beyond the array simply show no cell.
        for (int i = 0; i < Math.min(slots.length, slotQuads.length); i++) {
            result.addAll(slotQuads[i][slots[i].ordinal()]);
        }
        return result;
    }
}
