/*
 * Gives the patterns interface, block or part, its own menu type while reusing every slot and
 * synced setting of ContainerPatternProvider. The narrower MenuType parameter ties this class to
 * its own registered type.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.helpers.patternprovider.PatternProviderLogicHost;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Menu of the patterns interface, block or part. */
public class ContainerPatternsInterface extends ContainerPatternProvider {

    public ContainerPatternsInterface(MenuType<ContainerPatternsInterface> type, int id, Inventory ip,
                                      PatternProviderLogicHost host) {
        super(type, id, ip, host);
    }
}
