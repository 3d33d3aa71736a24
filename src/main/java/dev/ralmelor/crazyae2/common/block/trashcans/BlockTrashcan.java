/*
 * Menu-opening entity block for a trash can tile; every kind shares the TRASHCAN menu type, and
 * the kind is kept so each block instance stands for one TrashcanType.
 */
package dev.ralmelor.crazyae2.common.block.trashcans;

import dev.ralmelor.crazyae2.common.block.CrazyMenuBlock;
import dev.ralmelor.crazyae2.common.enums.TrashcanType;
import dev.ralmelor.crazyae2.common.tile.trashcans.TileTrashcan;
import dev.ralmelor.crazyae2.core.registries.server.CrazyContainers;

/** Networked trash can for one kind of key. */
public class BlockTrashcan extends CrazyMenuBlock<TileTrashcan> {

    private final TrashcanType kind;

    public BlockTrashcan(TrashcanType kind) {
        super(metalProps(), CrazyContainers.TRASHCAN);
        this.kind = kind;
    }

    public TrashcanType getKind() {
        return this.kind;
    }
}
