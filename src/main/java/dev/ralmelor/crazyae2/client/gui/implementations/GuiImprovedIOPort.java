/*
 * I/O port screen with three setting buttons: fullness and redstone modes in the left toolbar, and
 * the operation mode placed by the style key "operationMode". Before each render every button is
 * set from the container, so the constructor defaults only show until the first update. The
 * redstone button appears only while a redstone card is installed. The background also draws a
 * storage cell and a drive as item icons.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.api.config.FullnessMode;
import appeng.api.config.OperationMode;
import appeng.api.config.RedstoneMode;
import appeng.api.config.Settings;
import appeng.client.gui.style.ScreenStyle;
import appeng.core.definitions.AEBlocks;
import appeng.core.definitions.AEItems;

import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerImprovedIOPort;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiImprovedIOPort extends GuiCrazyUpgradeable<ContainerImprovedIOPort> {
    private final CrazyServerSettingToggleButton<FullnessMode> fullMode ;
    private final CrazyServerSettingToggleButton<OperationMode> operationMode ;
    private final CrazyServerSettingToggleButton<RedstoneMode> redstoneMode ;

    public GuiImprovedIOPort(ContainerImprovedIOPort menu, Inventory playerInventory, Component title,
            ScreenStyle style) {
        super(menu, playerInventory, title, style);

        fullMode = new CrazyServerSettingToggleButton<>(Settings.FULLNESS_MODE, FullnessMode.EMPTY, this.getGuiHue());
        this.addToLeftToolbar(fullMode);

        redstoneMode = new CrazyServerSettingToggleButton<>(Settings.REDSTONE_CONTROLLED, RedstoneMode.IGNORE, this.getGuiHue());
        this.addToLeftToolbar(redstoneMode);

        operationMode = new CrazyServerSettingToggleButton<>(Settings.OPERATION_MODE, OperationMode.EMPTY, this.getGuiHue());
        this.widgets.add("operationMode", operationMode);
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();

        this.redstoneMode.set(this.f_97732_.getRedStoneMode());
        // Visibility is checked on every frame, so inserting or removing the card shows or hides
        // the button without reopening the screen.
        this.redstoneMode.setVisibility(this.f_97732_.hasUpgrade(AEItems.REDSTONE_CARD));
        this.operationMode.set(this.f_97732_.getOperationMode());
        this.fullMode.set(this.f_97732_.getFullMode());
    }

    @Override
    public void drawBG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY, float partialTicks) {
        super.drawBG(guiGraphics, offsetX, offsetY, mouseX, mouseY, partialTicks);

        // Icons sit at x 61 and x 99 from the origin, each shifted 5 pixels outward from 66 and
        // 94, both at y 17.
        this.drawItem(guiGraphics, offsetX + 66 - 5, offsetY + 17, AEItems.ITEM_CELL_256K.stack());
        this.drawItem(guiGraphics, offsetX + 94 + 5, offsetY + 17, AEBlocks.DRIVE.stack());
    }
}
