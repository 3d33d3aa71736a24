/*
 * Extends AE2's storage component contract with a long-valued byte capacity query for an item
 * stack.
 */
package dev.ralmelor.crazyae2.common.interfaces.cells;

import appeng.api.implementations.items.IStorageComponent;

import net.minecraft.world.item.ItemStack;

public interface ICrazyStorageComponent extends IStorageComponent {
    long getBytesLong(ItemStack i);
}
