/*
 * Builds the charger menu from the tile's internal inventory, with input slots first and output
 * slots at the indices right after them. On every server broadcast it copies the tile's progress
 * into synced fields. The client reads only those synced copies through the progress provider
 * methods.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.menu.guisync.GuiSync;

import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.common.containers.slots.CrazyAESlot;
import dev.ralmelor.crazyae2.common.containers.slots.SlotOutput;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.interfaces.ICrazyAEProgressProvider;
import dev.ralmelor.crazyae2.common.tile.networking.TileBigCrystalCharger;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Menu of the improved crystal charger; the progress is synced for the progress bar. */
public class ContainerBigCrystalCharger extends ContainerCrazyUpgradeable<TileBigCrystalCharger>
        implements ICrazyAEProgressProvider {

    /**
     * Sync numbers 2 and 3 stay clear of 0 and 1, which the upgradeable base uses for its fuzzy
     * and redstone modes.
     */
    @GuiSync(2)
    public int currentProgress;
    @GuiSync(3)
    public int maxProgress = TileBigCrystalCharger.MAX_PROGRESS;

    public ContainerBigCrystalCharger(MenuType<ContainerBigCrystalCharger> type, int id, Inventory ip,
                                      TileBigCrystalCharger host) {
        super(type, id, ip, host);
    }

    @Override
    protected void setupConfig() {
        // Called from the base constructor before this class's field initialisers run, so it may
        // rely only on getHost(), which the base assigns just before the call.
        var inv = getHost().getInternalInventory();
        for (int i = 0; i < TileBigCrystalCharger.INPUT_SLOTS; i++) {
            var slot = new CrazyAESlot(inv, i);
            slot.setIcon(StateSprite.ITEMS_HINT);
            addSlot(slot, CrazySemanticsContainer.IMPROVED_CRYSTAL_CHARGER_INPUT);
        }
        for (int i = 0; i < TileBigCrystalCharger.OUTPUT_SLOTS; i++) {
            // Output slot i maps to inventory index INPUT_SLOTS + i, so the inventory holds all
            // inputs before all outputs.
            addSlot(new SlotOutput(inv, TileBigCrystalCharger.INPUT_SLOTS + i, StateSprite.OUTPUT_HINT),
                    CrazySemanticsContainer.IMPROVED_CRYSTAL_CHARGER_OUTPUT);
        }
    }

    @Override
    public void m_38946_() {
        // Only the server reads the tile; the client keeps the values it received through sync.
        if (isServerSide()) {
            this.currentProgress = getHost().getCurrentProgress();
            this.maxProgress = getHost().getMaxProgress();
        }
        // The fields are set before the base broadcast, so each broadcast carries this tick's
        // values.
        super.m_38946_();
    }

    @Override
    public int getCurrentProgress() {
        return this.currentProgress;
    }

    @Override
    public int getMaxProgress() {
        return this.maxProgress;
    }
}
