package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.api.config.FuzzyMode;
import appeng.api.config.RedstoneMode;
import appeng.api.config.SchedulingMode;
import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.client.Point;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.style.SlotGridLayout;
import appeng.client.gui.style.SlotPosition;
import appeng.core.definitions.AEItems;
import appeng.menu.SlotSemantics;
import appeng.menu.slot.AppEngSlot;
import appeng.parts.automation.ExportBusPart;

import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerIOBus;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** Screen of both improved buses; setting buttons show with their cards. */
public class GuiIOBus extends GuiCrazyUpgradeable<ContainerIOBus> {

    private final CrazyServerSettingToggleButton<RedstoneMode> redstoneMode;
    private final CrazyServerSettingToggleButton<FuzzyMode> fuzzyMode;
    @Nullable
    private final CrazyServerSettingToggleButton<YesNo> craftMode;
    @Nullable
    private final CrazyServerSettingToggleButton<SchedulingMode> schedulingMode;

    public GuiIOBus(ContainerIOBus menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        this.redstoneMode = new CrazyServerSettingToggleButton<>(Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE, this.getGuiHue());
        this.addToLeftToolbar(this.redstoneMode);

        this.fuzzyMode = new CrazyServerSettingToggleButton<>(Settings.FUZZY_MODE, FuzzyMode.IGNORE_ALL, this.getGuiHue());
        this.addToLeftToolbar(this.fuzzyMode);

        if (menu.getHost() instanceof ExportBusPart) {
            this.craftMode = new CrazyServerSettingToggleButton<>(Settings.CRAFT_ONLY, YesNo.NO, this.getGuiHue());
            this.addToLeftToolbar(this.craftMode);

            this.schedulingMode = new CrazyServerSettingToggleButton<>(Settings.SCHEDULING_MODE, SchedulingMode.DEFAULT, this.getGuiHue());
            this.addToLeftToolbar(this.schedulingMode);
        } else {
            this.craftMode = null;
            this.schedulingMode = null;
        }
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();

        this.redstoneMode.set(this.f_97732_.getRedStoneMode());
        this.redstoneMode.setVisibility(this.f_97732_.hasUpgrade(AEItems.REDSTONE_CARD));
        this.fuzzyMode.set(this.f_97732_.getFuzzyMode());
        this.fuzzyMode.setVisibility(this.f_97732_.hasUpgrade(AEItems.FUZZY_CARD));

        if (this.craftMode != null) {
            this.craftMode.set(this.f_97732_.getCraftingMode());
            this.craftMode.setVisibility(this.f_97732_.hasUpgrade(AEItems.CRAFTING_CARD));
        }
        if (this.schedulingMode != null) {
            this.schedulingMode.set(this.f_97732_.getSchedulingMode());
            this.schedulingMode.setVisibility(this.f_97732_.hasUpgrade(AEItems.CAPACITY_CARD));
        }

        positionConfigSlots();
    }

    /** Places config slots a capacity card enabled after the screen opened. */
    private void positionConfigSlots() {
        SlotPosition position = this.style.getSlots().get(SlotSemantics.CONFIG.id());
        if (position == null) {
            return;
        }

        Point origin = position.resolve(getBounds(false));
        SlotGridLayout grid = position.getGrid();
        int index = 0;
        for (Slot slot : this.f_97732_.getSlots(SlotSemantics.CONFIG)) {
            if (slot instanceof AppEngSlot aeSlot && !aeSlot.isSlotEnabled()) {
                continue;
            }
            Point pos = grid == null ? origin : grid.getPosition(origin.getX(), origin.getY(), index);
            slot.f_40220_ = pos.getX();
            slot.f_40221_ = pos.getY();
            index++;
        }
    }
}
