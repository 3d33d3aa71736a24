/*
 * Maps each crafting unit type to the textures its block model needs, and builds the model from
 * them. All materials are static constants, pointing either at this mod's crafting textures or at
 * AE2's shared ring and base textures. getMaterials lists what must be loaded for the inherited
 * type, and getLightMaterial picks that type's light sprite through a lookup. getBakedModel joins
 * the shared ring sprites, the light base and that light sprite into a LightBakedModel. The two
 * switches must stay in step, so that each sprite requested at bake time was also listed.
 */
package dev.ralmelor.crazyae2.client.render;

import appeng.client.render.crafting.AbstractCraftingUnitModelProvider;
import appeng.client.render.crafting.LightBakedModel;
import appeng.core.AppEng;

import dev.ralmelor.crazyae2.common.enums.crafting.CrazyAECraftingUnitType;
import dev.ralmelor.crazyae2.core.CrazyAE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.Material;
import net.minecraft.world.inventory.InventoryMenu;

/**
 * Parameterised by the unit type enum, so the type field set through the superclass drives every
 * switch below.
 */
public class CrazyCraftingBlocksModelProvider extends AbstractCraftingUnitModelProvider<CrazyAECraftingUnitType> {

    /**
     * Light textures for the two creative units, built in this mod's namespace through texture().
     */
    private static final Material ACCELERATOR_CREATIVE = texture("accelerator_creative_light");
    private static final Material STORAGE_CREATIVE_LIGHT = texture("crafting_storage_creative_light");

    /**
     * One light texture per tier constant handled in the switches below, each at
     * block/crafting/<name> under this mod's id.
     */
    private static final Material ACCELERATOR_4X = texture("accelerator_4x_light");
    private static final Material ACCELERATOR_16X = texture("accelerator_16x_light");
    private static final Material ACCELERATOR_64X = texture("accelerator_64x_light");
    private static final Material ACCELERATOR_256X = texture("accelerator_256x_light");
    private static final Material ACCELERATOR_1024X = texture("accelerator_1024x_light");
    private static final Material ACCELERATOR_4096X = texture("accelerator_4096x_light");
    private static final Material ACCELERATOR_16384X = texture("accelerator_16384x_light");
    private static final Material ACCELERATOR_65536X = texture("accelerator_65536x_light");
    private static final Material ACCELERATOR_262144X = texture("accelerator_262144x_light");
    private static final Material ACCELERATOR_1048576X = texture("accelerator_1048576x_light");
    private static final Material ACCELERATOR_4194304X = texture("accelerator_4194304x_light");
    private static final Material STORAGE_1MB_LIGHT = texture("crafting_storage_1mb_light");
    private static final Material STORAGE_4MB_LIGHT = texture("crafting_storage_4mb_light");
    private static final Material STORAGE_16MB_LIGHT = texture("crafting_storage_16mb_light");
    private static final Material STORAGE_64MB_LIGHT = texture("crafting_storage_64mb_light");
    private static final Material STORAGE_256MB_LIGHT = texture("crafting_storage_256mb_light");
    private static final Material STORAGE_1GB_LIGHT = texture("crafting_storage_1gb_light");
    private static final Material STORAGE_2GB_LIGHT = texture("crafting_storage_2gb_light");
    private static final Material STORAGE_8GB_LIGHT = texture("crafting_storage_8gb_light");
    private static final Material STORAGE_32GB_LIGHT = texture("crafting_storage_32gb_light");
    private static final Material STORAGE_128GB_LIGHT = texture("crafting_storage_128gb_light");

    /**
     * Frame and base textures are taken from AE2's namespace through aeTexture, so these blocks
     * reuse the stock crafting unit pieces.
     */
    private static final Material RING_CORNER = aeTexture("ring_corner");
    private static final Material RING_SIDE_HOR = aeTexture("ring_side_hor");
    private static final Material RING_SIDE_VER = aeTexture("ring_side_ver");
    private static final Material UNIT_BASE = aeTexture("unit_base");
    private static final Material LIGHT_BASE = aeTexture("light_base");
    private static final Material MONITOR_BASE = aeTexture("monitor_base");
    private static final Material MONITOR_LIGHT_DARK = aeTexture("monitor_light_dark");

    private static final Material MONITOR_LIGHT_MEDIUM = aeTexture("monitor_light_medium");
    private static final Material MONITOR_LIGHT_BRIGHT = aeTexture("monitor_light_bright");

    /**
     * Hands the type to the superclass, which exposes it as the type field the switches read.
     */
    public CrazyCraftingBlocksModelProvider(CrazyAECraftingUnitType type) {
        super(type);
    }

    /**
     * Every type gets the three ring pieces and the light base, plus at most one type-specific
     * light texture.
     */
    public List<Material> getMaterials() {
        List<Material> materials = new ArrayList<>();
        materials.add(RING_CORNER);
        materials.add(RING_SIDE_HOR);
        materials.add(RING_SIDE_VER);

        materials.add(LIGHT_BASE);
        // Each tier adds only its own light texture. For example, ACCELERATOR_64X yields corner,
        // horizontal side, vertical side, light base and the 64x light: five materials in all.
        switch (type) {
            case STORAGE_1MB:
                materials.add(STORAGE_1MB_LIGHT);
                break;
            case STORAGE_4MB:
                materials.add(STORAGE_4MB_LIGHT);
                break;
            case STORAGE_16MB:
                materials.add(STORAGE_16MB_LIGHT);
                break;
            case STORAGE_64MB:
                materials.add(STORAGE_64MB_LIGHT);
                break;
            case STORAGE_256MB:
                materials.add(STORAGE_256MB_LIGHT);
                break;
            case STORAGE_1GB:
                materials.add(STORAGE_1GB_LIGHT);
                break;
            case STORAGE_2GB:
                materials.add(STORAGE_2GB_LIGHT);
                break;
            case STORAGE_8GB:
                materials.add(STORAGE_8GB_LIGHT);
                break;
            case STORAGE_32GB:
                materials.add(STORAGE_32GB_LIGHT);
                break;
            case STORAGE_128GB:
                materials.add(STORAGE_128GB_LIGHT);
                break;
            case ACCELERATOR_4X:
                materials.add(ACCELERATOR_4X);
                break;
            case ACCELERATOR_16X:
                materials.add(ACCELERATOR_16X);
                break;
            case ACCELERATOR_64X:
                materials.add(ACCELERATOR_64X);
                break;
            case ACCELERATOR_256X:
                materials.add(ACCELERATOR_256X);
                break;
            case ACCELERATOR_1024X:
                materials.add(ACCELERATOR_1024X);
                break;
            case ACCELERATOR_4096X:
                materials.add(ACCELERATOR_4096X);
                break;
            case ACCELERATOR_16384X:
                materials.add(ACCELERATOR_16384X);
                break;
            case ACCELERATOR_65536X:
                materials.add(ACCELERATOR_65536X);
                break;
            case ACCELERATOR_262144X:
                materials.add(ACCELERATOR_262144X);
                break;
            case ACCELERATOR_1048576X:
                materials.add(ACCELERATOR_1048576X);
                break;
            case ACCELERATOR_4194304X:
                materials.add(ACCELERATOR_4194304X);
                break;
            case ACCELERATOR_CREATIVE:
                materials.add(ACCELERATOR_CREATIVE);
                break;
            case STORAGE_CREATIVE:
                materials.add(STORAGE_CREATIVE_LIGHT);
                break;
            // COMBINER adds nothing extra because its light is the light base, which was already
            // added above.
            case COMBINER:
        }

        // Returned read-only, so callers cannot add to or remove from the list.
        return Collections.unmodifiableList(materials);
    }

    /**
     * Resolves this type's light sprite through the given lookup, which must be able to serve
     * every material that getMaterials listed for the same type.
     */
    public TextureAtlasSprite getLightMaterial(Function<Material, TextureAtlasSprite> textureGetter) {
        TextureAtlasSprite tex;
        // Make light material
        switch (this.type) {
            case STORAGE_1MB:
                tex = textureGetter.apply(STORAGE_1MB_LIGHT);
                break;
            case STORAGE_4MB:
                tex = textureGetter.apply(STORAGE_4MB_LIGHT);
                break;
            case STORAGE_16MB:
                tex = textureGetter.apply(STORAGE_16MB_LIGHT);
                break;
            case STORAGE_64MB:
                tex = textureGetter.apply(STORAGE_64MB_LIGHT);
                break;
            case STORAGE_256MB:
                tex = textureGetter.apply(STORAGE_256MB_LIGHT);
                break;
            case STORAGE_1GB:
                tex = textureGetter.apply(STORAGE_1GB_LIGHT);
                break;
            case STORAGE_2GB:
                tex = textureGetter.apply(STORAGE_2GB_LIGHT);
                break;
            case STORAGE_8GB:
                tex = textureGetter.apply(STORAGE_8GB_LIGHT);
                break;
            case STORAGE_32GB:
                tex = textureGetter.apply(STORAGE_32GB_LIGHT);
                break;
            case STORAGE_128GB:
                tex = textureGetter.apply(STORAGE_128GB_LIGHT);
                break;
            case ACCELERATOR_4X:
                tex = textureGetter.apply(ACCELERATOR_4X);
                break;
            case ACCELERATOR_16X:
                tex = textureGetter.apply(ACCELERATOR_16X);
                break;
            case ACCELERATOR_64X:
                tex = textureGetter.apply(ACCELERATOR_64X);
                break;
            case ACCELERATOR_256X:
                tex = textureGetter.apply(ACCELERATOR_256X);
                break;
            case ACCELERATOR_1024X:
                tex = textureGetter.apply(ACCELERATOR_1024X);
                break;
            case ACCELERATOR_4096X:
                tex = textureGetter.apply(ACCELERATOR_4096X);
                break;
            case ACCELERATOR_16384X:
                tex = textureGetter.apply(ACCELERATOR_16384X);
                break;
            case ACCELERATOR_65536X:
                tex = textureGetter.apply(ACCELERATOR_65536X);
                break;
            case ACCELERATOR_262144X:
                tex = textureGetter.apply(ACCELERATOR_262144X);
                break;
            case ACCELERATOR_1048576X:
                tex = textureGetter.apply(ACCELERATOR_1048576X);
                break;
            case ACCELERATOR_4194304X:
                tex = textureGetter.apply(ACCELERATOR_4194304X);
                break;
            case ACCELERATOR_CREATIVE:
                tex = textureGetter.apply(ACCELERATOR_CREATIVE);
                break;
            case STORAGE_CREATIVE:
                tex = textureGetter.apply(STORAGE_CREATIVE_LIGHT);
                break;
            case COMBINER:
                // COMBINER reuses the plain light base sprite as its light layer.
                tex = textureGetter.apply(LIGHT_BASE);
                break;
            default:
                // Reached only for a type value with no case above; it fails at once instead of
                // leaving tex unassigned.
                throw new IncompatibleClassChangeError();
        }
        return tex;
    }

    /**
     * All five sprites come from the same getter, and AE2's LightBakedModel supplies the geometry.
     * This provider decides only which textures are used.
     */
    public BakedModel getBakedModel(Function<Material, TextureAtlasSprite> spriteGetter) {
        TextureAtlasSprite cornerSprite = spriteGetter.apply(RING_CORNER);
        TextureAtlasSprite sideHorSprite = spriteGetter.apply(RING_SIDE_HOR);
        TextureAtlasSprite sideVerSprite = spriteGetter.apply(RING_SIDE_VER);
        TextureAtlasSprite lightBaseSprite = spriteGetter.apply(LIGHT_BASE);
        return new LightBakedModel(cornerSprite, sideHorSprite, sideVerSprite, lightBaseSprite,
                this.getLightMaterial(spriteGetter));
    }

    /**
     * Builds a material on InventoryMenu.f_39692_ under this mod's id. For example,
     * texture("accelerator_4x_light") points at block/crafting/accelerator_4x_light.
     */
    private static Material texture(String name) {
        return new Material(InventoryMenu.f_39692_, CrazyAE.makeId("block/crafting/" + name));
    }

    /**
     * Same as texture(), but under AE2's id, for the textures that AE2 itself ships.
     */
    private static Material aeTexture(String name) {
        return new Material(InventoryMenu.f_39692_, AppEng.makeId("block/crafting/" + name));
    }
}
