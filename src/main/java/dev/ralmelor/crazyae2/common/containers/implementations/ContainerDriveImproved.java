package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.inventories.InternalInventory;
import appeng.menu.SlotSemantic;
import appeng.menu.slot.RestrictedInputSlot;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.tile.storage.TileImprovedDrive;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/**
 * The drive's 35 cell slots, laid out like the block face (7 columns by 5 rows), then the player
 * inventory. Columns 0-2 go to IMPROVED_DRIVE_GRID_0, columns 3-5 to IMPROVED_DRIVE_GRID_1 and
 * column 6 to IMPROVED_DRIVE_GRID_2, each row by row, so the style places them with 3-column,
 * 3-column and vertical grids.
 */
public class ContainerDriveImproved extends CrazyAEBaseContainer {

    /**
     * The block face grid, as ImprovedDriveBakedModel lays it out.
     */
    private static final int COLS = 7;
    private static final int ROWS = 5;

    private final TileImprovedDrive drive;

    public ContainerDriveImproved(MenuType<ContainerDriveImproved> type, int id, Inventory ip, TileImprovedDrive drive) {
        super(type, id, ip, drive);
        this.drive = drive;

        var cells = drive.getInternalInventory();
        addColumns(cells, 0, 3, CrazySemanticsContainer.IMPROVED_DRIVE_GRID_0);
        addColumns(cells, 3, 6, CrazySemanticsContainer.IMPROVED_DRIVE_GRID_1);
        addColumns(cells, 6, COLS, CrazySemanticsContainer.IMPROVED_DRIVE_GRID_2);

        createPlayerInventorySlots(ip);
    }

    private void addColumns(InternalInventory cells, int fromCol, int toCol,
                            SlotSemantic semantic) {
        for (int row = 0; row < ROWS; row++) {
            for (int col = fromCol; col < toCol; col++) {
                addSlot(new RestrictedInputSlot(RestrictedInputSlot.PlacableItemType.STORAGE_CELLS, cells,
                        row * COLS + col), semantic);
            }
        }
    }

    @Override
    public TileImprovedDrive getHost() {
        return drive;
    }
}
