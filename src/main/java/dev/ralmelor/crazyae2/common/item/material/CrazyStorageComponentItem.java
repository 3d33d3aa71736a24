/*
 * Storage component item sized in kilobytes. It reports its size as a long through getBytesLong
 * and as an int clamped to Integer.MAX_VALUE through getBytes.
 */
package dev.ralmelor.crazyae2.common.item.material;

import appeng.items.AEBaseItem;

import dev.ralmelor.crazyae2.common.interfaces.cells.ICrazyStorageComponent;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Storage component of one size. */
public class CrazyStorageComponentItem extends AEBaseItem implements ICrazyStorageComponent {
    private final long kilobytes;

    public CrazyStorageComponentItem(Item.Properties properties, long kilobytes) {
        super(properties);
        this.kilobytes = kilobytes;
    }

    /** AE2 asks for an int: 2 GB and more are clamped. */
    @Override
    public int getBytes(ItemStack is) {
        // For example, 4194304 KB is 4294967296 bytes, above Integer.MAX_VALUE, so getBytes
        // returns 2147483647 while getBytesLong keeps the full value.
        return (int) Math.min(Integer.MAX_VALUE, getBytesLong(is));
    }

    @Override
    public long getBytesLong(ItemStack is) {
        return kilobytes * 1024L;
    }

    @Override
    public boolean isStorageComponent(ItemStack is) {
        return true;
    }
}
