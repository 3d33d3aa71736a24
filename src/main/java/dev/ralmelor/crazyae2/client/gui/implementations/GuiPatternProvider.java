/*
 * Pattern provider screen, generic over the container so that subclasses can reuse it. The
 * constructor adds blocking-mode, lock-crafting-mode and pattern-access-terminal toggles to the
 * left toolbar, along with an open-priority button and a lock-reason widget. Before each render,
 * every toggle and the widget's visibility are refreshed from the container, so the screen keeps
 * no copy of these settings. The access-terminal toggle does not flip itself: it asks the server
 * to cycle the setting and picks up the result on a later render.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.api.config.LockCraftingMode;
import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.client.gui.Icon;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.widgets.ToggleButton;
import appeng.core.localization.GuiText;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.widgets.PatternProviderLockReason;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyServerSettingToggleButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPatternProvider;
import dev.ralmelor.crazyae2.common.network.CrazyNetworkHandler;
import dev.ralmelor.crazyae2.common.network.packets.PacketConfigButton;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class GuiPatternProvider<C extends ContainerPatternProvider> extends CrazyAEBaseGui<C> {

    private final CrazyServerSettingToggleButton<YesNo> blockingModeButton;
    private final CrazyServerSettingToggleButton<LockCraftingMode> lockCraftingModeButton;
    private final ToggleButton showInPatternAccessTerminalButton;
    private final PatternProviderLockReason lockReason;

    public GuiPatternProvider(C menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        // YesNo.NO and LockCraftingMode.NONE are only what the buttons hold until
        // updateBeforeRender sets them from the container.
        this.blockingModeButton = new CrazyServerSettingToggleButton<>(Settings.BLOCKING_MODE, YesNo.NO, this.getGuiHue());
        this.addToLeftToolbar(this.blockingModeButton);

        this.lockCraftingModeButton = new CrazyServerSettingToggleButton<>(Settings.LOCK_CRAFTING_MODE, LockCraftingMode.NONE, this.getGuiHue());
        this.addToLeftToolbar(this.lockCraftingModeButton);

        this.widgets.addOpenPriorityButton();

        this.showInPatternAccessTerminalButton = new ToggleButton(
                Icon.PATTERN_ACCESS_SHOW,
                Icon.PATTERN_ACCESS_HIDE,
                GuiText.PatternAccessTerminal.text(),
                GuiText.PatternAccessTerminalHint.text(),
                btn -> selectNextPatternProviderMode()
        );
        this.addToLeftToolbar(this.showInPatternAccessTerminalButton);

        this.lockReason = new PatternProviderLockReason(this);
        widgets.add("lockReason", lockReason);
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();

        // The lock reason is hidden whenever the lock mode is NONE.
        this.lockReason.setVisible(this.f_97732_.getLockCraftingMode() != LockCraftingMode.NONE);
        this.blockingModeButton.set(this.f_97732_.getBlockingMode());
        this.lockCraftingModeButton.set(this.f_97732_.getLockCraftingMode());

        this.showInPatternAccessTerminalButton.setState(this.f_97732_.getShowInAccessTerminal() == YesNo.YES);
    }

    private void selectNextPatternProviderMode() {
        // A right click cycles the terminal setting in reverse. The packet carries only the
        // setting and the direction, so the server chooses the next value.
        var backwards = isHandlingRightClick();
        CrazyNetworkHandler.instance().sendToServer(new PacketConfigButton(Settings.PATTERN_ACCESS_TERMINAL, backwards));
    }
}
