/*
 * Shows the condenser's output mode button and a vertical bar filled from the menu's progress.
 * Both widgets share the screen's panel hue object. Each frame updateBeforeRender sets the mode
 * from the menu and rebuilds the bar's tooltip from storedPower and requiredEnergy.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.api.config.CondenserOutput;
import appeng.api.config.Settings;
import appeng.client.gui.style.ScreenStyle;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.client.gui.widgets.CrazyProgressBar;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerImprovedCondenser;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Screen of the improved condenser: a mode button and a bar of the stored worth. */
public class GuiImprovedCondenser extends CrazyAEBaseGui<ContainerImprovedCondenser> {
    private final CrazyServerSettingToggleButton<CondenserOutput> mode;
    private final CrazyProgressBar pb;

    public GuiImprovedCondenser(ContainerImprovedCondenser menu, Inventory playerInventory, Component title,
                                ScreenStyle style) {
        super(menu, playerInventory, title, style);

        // TRASH only shows until updateBeforeRender sets the menu's output.
        this.mode = new CrazyServerSettingToggleButton<>(Settings.CONDENSER_OUTPUT, CondenserOutput.TRASH,
                this.getGuiHue());
        widgets.add("mode", this.mode);

        // The menu is the progress source, so the bar reads current and maximum progress from it.
        this.pb = new CrazyProgressBar(menu, StateSprite.PROGRESS_BAR_FILLED.getBlitter(),
                CrazyProgressBar.Direction.VERTICAL, this.getGuiHue());
        widgets.add("progressBar", this.pb);
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();
        this.mode.set(this.f_97732_.getOutput());
        // The message is rebuilt every frame, so the tooltip tracks synced values and replaces the
        // bar's default current / max text.
        this.pb.setFullMsg(Component.m_237110_("gui.crazyae.improved_condenser.stored",
                this.f_97732_.storedPower, this.f_97732_.requiredEnergy));
    }
}
