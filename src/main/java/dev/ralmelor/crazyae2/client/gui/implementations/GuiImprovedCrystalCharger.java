/*
 * Screen for the big crystal charger container, showing a vertical progress bar tinted with the
 * screen hue and, before each render, setting the bar's message to the charge percentage read from
 * the container.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;

import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.client.gui.widgets.CrazyProgressBar;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerBigCrystalCharger;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiImprovedCrystalCharger extends GuiCrazyUpgradeable<ContainerBigCrystalCharger> {
    private final CrazyProgressBar pb;

    public GuiImprovedCrystalCharger(ContainerBigCrystalCharger container, Inventory playerInventory,
                                     Component title, ScreenStyle style) {
        super(container, playerInventory, title, style);

        this.pb = new CrazyProgressBar(this.f_97732_,
                StateSprite.PROGRESS_BAR_FILLED.getBlitter(),
                CrazyProgressBar.Direction.VERTICAL,
                this.getGuiHue()
        );

        widgets.add("progressBar", this.pb);
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();
        // The percentage uses double arithmetic, so current 30 of max 120 gives 30 * 100.0 / 120 =
        // 25.0, shown as "25.0%". A max of 0 gives Infinity or NaN rather than an exception.
        var progress = this.f_97732_.getCurrentProgress() * 100.0 / this.f_97732_.getMaxProgress();
        pb.setFullMsg(Component.m_237113_(progress + "%"));
    }
}
