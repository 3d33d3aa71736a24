/*
 * Import bus that takes its operations per tick from CrazyBusSpeed and opens its own registered
 * menu when activated through ICrazyPart. It asks the grid for a tick range bounded by the import
 * bus rate setting. getStaticModels layers one of the import bus overlays over a single shared
 * base model, using the powered and active state of the part.
 */
package dev.ralmelor.crazyae2.common.parts;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.parts.IPartItem;
import appeng.api.parts.IPartModel;
import appeng.core.settings.TickRates;
import appeng.items.parts.PartModels;
import appeng.menu.locator.MenuLocators;
import appeng.parts.PartModel;
import appeng.parts.automation.ImportBusPart;

import dev.ralmelor.crazyae2.common.interfaces.parts.ICrazyPart;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.phys.Vec3;

public class PartImprovedImportBus extends ImportBusPart implements ICrazyPart {

    @PartModels
    public static final ResourceLocation MODEL_BASE = CrazyAE.makeId("part/improved_import_bus_base");

    @PartModels
    public static final IPartModel MODELS_OFF = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/import_bus_off"));

    @PartModels
    public static final IPartModel MODELS_ON = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/import_bus_on"));

    @PartModels
    public static final IPartModel MODELS_HAS_CHANNEL = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/import_bus_has_channel"));

    public PartImprovedImportBus(IPartItem<?> partItem) {
        super(partItem);
    }

    /**
     * The menu opens through ContainerOpener on the server only, with a locator that points back
     * at this part. Returning true on both sides stops the click from being treated as unhandled.
     */
    @Override
    public boolean onCrazyPartActivate(Player player, InteractionHand hand, Vec3 pos) {
        if (!isClientSide()) {
            ContainerOpener.open(getMenuType(), player, MenuLocators.forPart(this));
        }
        return true;
    }

    @Override
    public TickingRequest getCrazyTickingRequest(IGridNode node) {
        // The interval runs from one tick up to the import bus maximum. The part's own sleeping
        // flag sets the starting state, and the trailing true lets the node be alerted early.
        return new TickingRequest(1, TickRates.ImportBus.getMax(), this.isSleeping(), true);
    }

    @Override
    protected MenuType<?> getMenuType() {
        return CrazyContainers.IMPROVED_IMPORT_BUS.get();
    }

    /**
     * The budget grows with the installed cards. For example, one stacks card plus an improved
     * speed card gives 256 + 768 + 512 = 1536. Both speed cards together add 512 + 4096.
     */
    @Override
    protected int getOperationsPerTick() {
        return CrazyBusSpeed.operations(getUpgrades());
    }

    @Override
    public IPartModel getStaticModels() {
        // The channel overlay requires the part to be active and powered at once. Power alone
        // selects the on overlay, and every other case falls through to off.
        if (this.isActive() && this.isPowered()) {
            return MODELS_HAS_CHANNEL;
        } else if (this.isPowered()) {
            return MODELS_ON;
        } else {
            return MODELS_OFF;
        }
    }
}
