/*
 * Recognises any non-empty stack whose item implements ICrazyCellItem and builds a new
 * CrazyCellInventory on it for each call. Nothing is cached, so every caller reads the stack's tag
 * afresh. INSTANCE is the only instance, since the constructor is private.
 */
package dev.ralmelor.crazyae2.common.item.cell;

import appeng.api.storage.cells.ICellHandler;
import appeng.api.storage.cells.ISaveProvider;

import dev.ralmelor.crazyae2.common.interfaces.cells.ICrazyCellItem;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/** Cell handler for every ICrazyCellItem (AE2's own handler only knows int-sized cells). */
public final class CrazyCellHandler implements ICellHandler {
    public static final CrazyCellHandler INSTANCE = new CrazyCellHandler();

    private CrazyCellHandler() {}

    @Override
    public boolean isCell(ItemStack is) {
        return is != null && !is.m_41619_() && is.m_41720_() instanceof ICrazyCellItem;
    }

    @Nullable
    @Override
    public CrazyCellInventory getCellInventory(ItemStack is, @Nullable ISaveProvider container) {
        if (!isCell(is)) {
            return null;
        }
        return new CrazyCellInventory((ICrazyCellItem) is.m_41720_(), is, container);
    }
}
