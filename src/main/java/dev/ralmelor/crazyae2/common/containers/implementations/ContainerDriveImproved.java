/*
 * Adds one storage-cell slot per cell of the drive's inventory, treated as a 7-column by 5-row
 * grid, and gives each column group its own semantic so the screen can place the groups apart. The
 * player slots follow all 35 cell slots.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.inventories.InternalInventory;
import appeng.menu.SlotSemantic;
import appeng.menu.slot.RestrictedInputSlot;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.tile.storage.TileImprovedDrive;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Improved drive menu: 7x5 cell slots in three column groups (0-2, 3-5, 6), each row by row. */
public class ContainerDriveImproved extends CrazyAEBaseContainer {

    private static final int COLS = 7;
    private static final int ROWS = 5;

    private final TileImprovedDrive drive;

    public ContainerDriveImproved(MenuType<ContainerDriveImproved> type, int id, Inventory ip, TileImprovedDrive drive) {
        super(type, id, ip, drive);
        this.drive = drive;

        var cells = drive.getInternalInventory();
        // Column ranges are half-open, [0,3), [3,6) and [6,7), so each of the 7 columns is covered
        // exactly once.
        addColumns(cells, 0, 3, CrazySemanticsContainer.IMPROVED_DRIVE_GRID_0);
        addColumns(cells, 3, 6, CrazySemanticsContainer.IMPROVED_DRIVE_GRID_1);
        addColumns(cells, 6, COLS, CrazySemanticsContainer.IMPROVED_DRIVE_GRID_2);

        createPlayerInventorySlots(ip);
    }

    private void addColumns(InternalInventory cells, int fromCol, int toCol, SlotSemantic semantic) {
        for (int row = 0; row < ROWS; row++) {
            for (int col = fromCol; col < toCol; col++) {
                // The inventory index is row-major over the full width, whatever group the slot
                // belongs to: row 2, column 4 is index 2 * 7 + 4 = 18.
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
