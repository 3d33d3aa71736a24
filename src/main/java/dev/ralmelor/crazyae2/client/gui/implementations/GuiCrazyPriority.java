package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.NumberEntryType;
import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.widgets.NumberEntryWidget;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.SwitchGuisPacket;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyPriorityButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerCrazyPriority;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** Priority sub-screen: a number entry sending each valid value, and a back tab. */
public class GuiCrazyPriority extends CrazyAEBaseGui<ContainerCrazyPriority> {

    private final NumberEntryWidget priority;

    public GuiCrazyPriority(ContainerCrazyPriority menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        // The back tab takes the host's main menu icon and uses its m_41786_ as the label.
        ItemStack icon = menu.getHost().getMainMenuIcon();
        OptionSideButton back = CrazyPriorityButton.create(this::getGuiHue, icon.m_41786_(), GuiCrazyPriority::goBack, icon);
        this.widgets.add("back", back);

        // UNITLESS means a plain number with no unit.
        this.priority = new NumberEntryWidget(style, NumberEntryType.UNITLESS);
        // Bounds first: the value written next is clamped to them.
        this.priority.setMinValue(Integer.MIN_VALUE);
        this.priority.setMaxValue(Integer.MAX_VALUE);
        this.priority.setLongValue(menu.getPriorityValue());
        // Set after the initial value, so opening the screen sends nothing.
        this.priority.setOnChange(this::savePriority);
        // Enter saves and goes back, like the back tab.
        this.priority.setOnConfirm(() -> {
            savePriority();
            goBack();
        });
        this.widgets.add("priority", this.priority);
    }

    private static void goBack() {
        NetworkHandler.instance().sendToServer(SwitchGuisPacket.returnToParentMenu());
    }

    private void savePriority() {
        // Sends nothing while the entry holds no valid int value.
        this.priority.getIntValue().ifPresent(this.f_97732_::setPriority);
    }
}
