/*
 * Export bus whose item budget per tick comes from CrazyBusSpeed, and which opens its own
 * registered menu when activated through ICrazyPart. It also asks the grid for its own tick range.
 * Its three models share one base model and differ only in the export bus overlay that
 * getStaticModels picks from the part's state.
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
import appeng.parts.automation.ExportBusPart;

import dev.ralmelor.crazyae2.common.interfaces.parts.ICrazyPart;
import dev.ralmelor.crazyae2.common.util.ContainerOpener;
import dev.ralmelor.crazyae2.core.CrazyAE;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.phys.Vec3;

public class PartImprovedExportBus extends ExportBusPart implements ICrazyPart {

    @PartModels
    public static final ResourceLocation MODEL_BASE = CrazyAE.makeId("part/improved_export_bus_base");

    @PartModels
    public static final IPartModel MODELS_OFF = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/export_bus_off"));

    @PartModels
    public static final IPartModel MODELS_ON = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/export_bus_on"));

    @PartModels
    public static final IPartModel MODELS_HAS_CHANNEL = new PartModel(MODEL_BASE, new ResourceLocation("ae2", "part/export_bus_has_channel"));

    public PartImprovedExportBus(IPartItem<?> partItem) {
        super(partItem);
    }

    /**
     * The budget is 256 plus bonuses for stacks cards and speed cards. For example, three stacks
     * cards and an advanced speed card give 256 + 3072 + 4096 = 7424, and with no cards the value
     * stays at 256.
     */
    @Override
    protected int getOperationsPerTick() {
        return CrazyBusSpeed.operations(getUpgrades());
    }

    @Override
    public boolean onCrazyPartActivate(Player player, InteractionHand hand, Vec3 pos) {
        // Only the server side opens the menu. Both sides return true, so the click is reported as
        // handled either way.
        if (!isClientSide()) {
            ContainerOpener.open(getMenuType(), player, MenuLocators.forPart(this));
        }
        return true;
    }

    @Override
    public TickingRequest getCrazyTickingRequest(IGridNode node) {
        // The request asks for at least one tick between calls and at most the export bus tick
        // rate's maximum. The part's current sleeping state is passed through, and the final true
        // marks the request as alertable.
        return new TickingRequest(1, TickRates.ExportBus.getMax(), this.isSleeping(), true);
    }

    @Override
    protected MenuType<?> getMenuType() {
        return CrazyContainers.IMPROVED_EXPORT_BUS.get();
    }

    @Override
    public IPartModel getStaticModels() {
        // Showing the channel model needs power as well as activity. A powered bus that is not
        // active shows the on model, and an unpowered bus shows off even if it is active.
        if (this.isActive() && this.isPowered()) {
            return MODELS_HAS_CHANNEL;
        } else if (this.isPowered()) {
            return MODELS_ON;
        } else {
            return MODELS_OFF;
        }
    }
}
