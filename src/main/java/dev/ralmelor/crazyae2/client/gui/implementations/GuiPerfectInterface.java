/*
 * Perfect interface screen that, on every init, rearranges config and storage slots into
 * interleaved rows, removes the set-amount buttons and swaps the priority tab for a
 * CrazyPriorityButton. Amounts in non-empty config slots are then edited in place: shift+scroll
 * steps them up or down, shift+ctrl+scroll doubles or halves them, and middle click opens the
 * set-amount menu, each routed through the container. hoveredConfigSlot is the shared gate for the
 * scroll, click and tooltip handling.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;
import appeng.client.gui.widgets.TabButton;
import appeng.menu.SlotSemantics;

import dev.ralmelor.crazyae2.client.gui.CrazyGuiColors;
import dev.ralmelor.crazyae2.client.gui.ICrazyGui;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyPriorityButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPerfectInterface;
import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;
import dev.ralmelor.crazyae2.common.i18n.CrazyAEGuiTooltip;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class GuiPerfectInterface extends GuiInterface<ContainerPerfectInterface> implements ICrazyGui {

    /**
     * Pixel offsets from the screen origin: slots are 18 apart, each config row sits 18 above its
     * storage row, and one row pair spans 36.
     */
    private static final int LEFT = 8;
    private static final int CONFIG_TOP = 23;
    private static final int STORAGE_TOP = 41;
    private static final int ROW_PAIR = 36;

    public GuiPerfectInterface(ContainerPerfectInterface menu, Inventory playerInventory,
                                   Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // All three steps run after super, so they act on the slots and widgets the parent init
        // has just set up.
        layoutRows();
        removeAmountButtons();
        replacePriorityButton();
    }

    private void removeAmountButtons() {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child instanceof AbstractWidget w
                    && "SetAmountButton".equals(w.getClass().getSimpleName())) {
                m_169411_(w);
            }
        }
    }

    private void replacePriorityButton() {
        for (GuiEventListener child : List.copyOf(m_6702_())) {
            if (child instanceof TabButton) {
                m_169411_(child);
            }
        }

        OptionSideButton priority = CrazyPriorityButton.create(CrazyGuiColors::gui);
        priority.m_264152_(this.f_97735_ + CrazyPriorityButton.OFFSET_X, this.f_97736_ + CrazyPriorityButton.OFFSET_Y);
        this.m_142416_(priority);
    }

    private void layoutRows() {
        List<Slot> config = this.f_97732_.getSlots(SlotSemantics.CONFIG);
        List<Slot> storage = this.f_97732_.getSlots(SlotSemantics.STORAGE);

        for (int i = 0; i < config.size(); i++) {
            var slot = config.get(i);
            // Rows hold nine slots. Config index 10 lands at x = 8 + 1*18 = 26 and y = 23 + 1*36 =
            // 59, and storage index 10 lands directly below at y = 41 + 36 = 77.
            slot.f_40220_ = LEFT + (i % 9) * 18;
            slot.f_40221_ = CONFIG_TOP + (i / 9) * ROW_PAIR;
        }

        for (int i = 0; i < storage.size(); i++) {
            var slot = storage.get(i);
            slot.f_40220_ = LEFT + (i % 9) * 18;
            slot.f_40221_ = STORAGE_TOP + (i / 9) * ROW_PAIR;
        }
    }

    @Nullable
    private FakeSlot hoveredConfigSlot() {
        // Returns null unless the hovered slot is a FakeSlot holding an item and belonging to the
        // container's CONFIG slots. Empty config slots and storage slots therefore ignore the
        // amount controls.
        if (this.f_97734_ instanceof FakeSlot fake
                && !fake.m_7993_().m_41619_()
                && this.f_97732_.getSlots(SlotSemantics.CONFIG).contains(fake)) {
            return fake;
        }

        return null;
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Without shift, or on a zero delta, the event falls through to the parent's scroll
        // handling.
        if (delta != 0 && m_96638_()) {
            var slot = hoveredConfigSlot();

            if (slot != null) {
                boolean up = delta > 0;
                // operation codes passed to adjustAmount; ctrl selects the doubling pair
                int op = m_96637_()
                        ? (up ? ContainerPerfectInterface.OP_DOUBLE : ContainerPerfectInterface.OP_HALVE)
                        : (up ? ContainerPerfectInterface.OP_INCREASE : ContainerPerfectInterface.OP_DECREASE);

                // Larger deltas repeat the step: 2.6 rounds to 3 calls, while 0.4 rounds to 0 and
                // is raised to 1 so that every tick acts.
                int times = Math.max(1, (int) Math.round(Math.abs(delta)));

                for (int i = 0; i < times; i++) {
                    this.f_97732_.adjustAmount(slot.f_40217_, op);
                }

                return true;
            }
        }

        return super.m_6050_(mouseX, mouseY, delta);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Button 2 is the middle button. Other buttons, and middle clicks not over a non-empty
        // config slot, go to the parent.
        if (button == 2) {
            var slot = hoveredConfigSlot();

            if (slot != null) {
                this.f_97732_.openSetAmountMenu(slot.f_40217_);
                return true;
            }
        }

        return super.m_6375_(mouseX, mouseY, button);
    }

    @NotNull
    @Override
    protected List<Component> m_280553_(@NotNull ItemStack stack) {
        var lines = super.m_280553_(stack);

        if (hoveredConfigSlot() != null) {
            // The lines are copied into a new ArrayList so the additions never modify the list the
            // parent returned.
            lines = new ArrayList<>(lines);
            lines.add(CrazyAEGuiTooltip.CONFIG_AMOUNT_SCROLL.getComponent().m_130940_(ChatFormatting.GRAY));
            lines.add(CrazyAEGuiTooltip.CONFIG_AMOUNT_SCROLL_DOUBLE.getComponent().m_130940_(ChatFormatting.GRAY));
            lines.add(CrazyAEGuiTooltip.CONFIG_AMOUNT_MIDDLE_CLICK.getComponent().m_130940_(ChatFormatting.GRAY));
        }

        return lines;
    }

    @Override
    protected void updateBeforeRender() {
        super.updateBeforeRender();

        boolean shift = this.m_96638_();

        for (GuiEventListener child : this.m_6702_()) {
            if (child instanceof AbstractWidget w
                    && "SetAmountButton".equals(w.getClass().getSimpleName())) {

                // A button stays visible only while shift is held and it was already visible, so a
                // button hidden here stays hidden until something else sets the flag.
                w.f_93624_ = w.f_93624_ && shift;
            }
        }
    }
}
