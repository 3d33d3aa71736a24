/*
 * Builds the improved IO port's menu over the host's internal cell inventory and mirrors two of
 * the host's config settings into synced fields. setupConfig adds all input slots first and then
 * all output slots, so menu slot order follows inventory index order. loadSettingsFromHost copies
 * the fullness and operation modes after the superclass has loaded its own settings. The getters
 * hand those copies to whoever reads the menu.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import appeng.menu.SlotSemantics;
import appeng.menu.guisync.GuiSync;
import appeng.menu.slot.RestrictedInputSlot;

import dev.ralmelor.crazyae2.common.containers.slots.SlotOutput;
import dev.ralmelor.crazyae2.common.tile.networking.TileImprovedIOPort;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Menu of the improved IO port: six input and six output cell slots. */
public class ContainerImprovedIOPort extends ContainerCrazyUpgradeable<TileImprovedIOPort> {

    /**
     * Holds EMPTY until loadSettingsFromHost copies the host's FULLNESS_MODE setting.
     */
    @GuiSync(2)
    public FullnessMode fullMode = FullnessMode.EMPTY;
    /**
     * Holds EMPTY until loadSettingsFromHost copies the host's OPERATION_MODE setting.
     */
    @GuiSync(3)
    public OperationMode opMode = OperationMode.EMPTY;

    public ContainerImprovedIOPort(MenuType<ContainerImprovedIOPort> type, int id, Inventory ip, TileImprovedIOPort host) {
        super(type, id, ip, host);
    }

    @Override
    protected void setupConfig() {
        var cells = getHost().getInternalInventory();
        for (int i = 0; i < TileImprovedIOPort.CELL_SLOTS; i++) {
            addSlot(new RestrictedInputSlot(RestrictedInputSlot.PlacableItemType.STORAGE_CELLS, cells, i),
                    SlotSemantics.MACHINE_INPUT);
        }
        for (int i = 0; i < TileImprovedIOPort.CELL_SLOTS; i++) {
            // Output slots address inventory indices CELL_SLOTS up to twice CELL_SLOTS minus one,
            // so the internal inventory must hold at least twice CELL_SLOTS entries. With six per
            // side, output slot i maps to index 6 + i.
            addSlot(new SlotOutput(cells, TileImprovedIOPort.CELL_SLOTS + i, null), SlotSemantics.MACHINE_OUTPUT);
        }
    }

    @Override
    protected void loadSettingsFromHost(IConfigManager cm) {
        super.loadSettingsFromHost(cm);
        this.fullMode = cm.getSetting(Settings.FULLNESS_MODE);
        this.opMode = cm.getSetting(Settings.OPERATION_MODE);
    }

    public FullnessMode getFullMode() {
        return fullMode;
    }

    public OperationMode getOperationMode() {
        return opMode;
    }
}
