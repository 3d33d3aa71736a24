/*
 * Lays out component, input and output slots over the condenser's three inventories, followed by
 * the player inventory. On each server broadcast it copies the required power, stored power and
 * output mode into synced fields. The progress provider methods turn those longs into a bar of
 * stored power over the cost of one output, both clamped to the int range.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.config.CondenserOutput;
import appeng.menu.SlotSemantics;
import appeng.menu.guisync.GuiSync;

import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;
import dev.ralmelor.crazyae2.common.containers.slots.CrazyAESlot;
import dev.ralmelor.crazyae2.common.containers.slots.SlotOutput;
import dev.ralmelor.crazyae2.common.interfaces.ICrazyAEProgressProvider;
import dev.ralmelor.crazyae2.common.tile.misc.TileImprovedCondenser;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

/** Menu of the improved condenser, after AE2's condenser menu. */
public class ContainerImprovedCondenser extends CrazyAEBaseContainer implements ICrazyAEProgressProvider {

    private final TileImprovedCondenser condenser;

    @GuiSync(0)
    public long requiredEnergy;
    @GuiSync(1)
    public long storedPower;
    @GuiSync(2)
    public CondenserOutput output = CondenserOutput.TRASH;

    public ContainerImprovedCondenser(MenuType<ContainerImprovedCondenser> type, int id, Inventory ip,
                                      TileImprovedCondenser condenser) {
        super(type, id, ip, condenser);
        this.condenser = condenser;

        // The component slot first, so a shift-clicked component is not destroyed by the input.
        addSlot(new CrazyAESlot(condenser.getComponentInventory(), 0), SlotSemantics.STORAGE_CELL);
        var input = new CrazyAESlot(condenser.getInputInventory(), 0);
        input.setIcon(StateSprite.ITEMS_HINT);
        addSlot(input, SlotSemantics.MACHINE_INPUT);
        // One output slot per output index of the tile, each showing the output hint.
        for (int i = 0; i < TileImprovedCondenser.OUTPUT_SLOTS; i++) {
            addSlot(new SlotOutput(condenser.getOutputInventory(), i, StateSprite.OUTPUT_HINT),
                    SlotSemantics.MACHINE_OUTPUT);
        }
        createPlayerInventorySlots(ip);
    }

    @Override
    public TileImprovedCondenser getHost() {
        return this.condenser;
    }

    @Override
    public void m_38946_() {
        if (isServerSide()) {
            // The cast to long drops any fractional part of the tile's values.
            this.requiredEnergy = (long) this.condenser.getRequiredPower();
            this.storedPower = (long) this.condenser.getStoredPower();
            this.output = this.condenser.getMode();
        }
        super.m_38946_();
    }

    public CondenserOutput getOutput() {
        return this.output;
    }

    @Override
    public int getCurrentProgress() {
        // Clamped so that a stored value above Integer.MAX_VALUE reads as the int maximum instead
        // of wrapping negative.
        return (int) Math.min(Integer.MAX_VALUE, this.storedPower);
    }

    /** The worth one output costs; in trash mode the stored worth itself. */
    @Override
    public int getMaxProgress() {
        // With requiredEnergy 0 and 500 stored, the maximum is 500 and the bar is full. With
        // nothing stored as well, the maximum is 0.
        long max = this.requiredEnergy == 0 ? this.storedPower : this.requiredEnergy;
        return (int) Math.min(Integer.MAX_VALUE, max);
    }
}
