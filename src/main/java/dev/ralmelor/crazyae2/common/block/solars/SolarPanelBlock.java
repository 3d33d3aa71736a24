/*
 * Entity block with metal properties for a solar panel tile; each instance keeps the tier it was
 * built with, so every tier needs its own block.
 */
package dev.ralmelor.crazyae2.common.block.solars;

import appeng.block.AEBaseEntityBlock;

import dev.ralmelor.crazyae2.common.enums.SolarPanelTier;
import dev.ralmelor.crazyae2.common.tile.solars.TileSolarPanel;

/** Networked solar panel block of one tier. */
public class SolarPanelBlock extends AEBaseEntityBlock<TileSolarPanel> {

    private final SolarPanelTier tier;

    public SolarPanelBlock(SolarPanelTier tier) {
        super(metalProps());
        this.tier = tier;
    }

    public SolarPanelTier getTier() {
        return this.tier;
    }
}
