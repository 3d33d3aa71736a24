/*
 * Quantum CPU screen that pages a large set of pattern slots over one grid; only the slots on the
 * current page are active. The page changes through two invisible area buttons or the mouse wheel
 * over the grid, wraps at both ends, and is remembered in a static field. A side button opens the
 * crafting block list through the container, and the foreground draws a one-based page counter.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;
import appeng.core.definitions.AEBlocks;
import appeng.menu.slot.AppEngSlot;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerQuantumCPU;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.i18n.CrazyAEGuiText;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

import org.jetbrains.annotations.NotNull;

public class GuiQuantumCPU extends CrazyAEBaseGui<ContainerQuantumCPU> {

    private static final int GRID_LEFT = 17;
    private static final int GRID_TOP = 15;

    /**
     * This is shared by every instance, so reopening the screen resumes on the last viewed page.
     * It is written only from setPage, so it stays within 0 to PAGES - 1.
     */
    private static int lastPage = 0;

    private int page;

    public GuiQuantumCPU(ContainerQuantumCPU container, Inventory playerInventory, Component title, ScreenStyle style) {
        super(container, playerInventory, title, style);

        this.page = Math.min(lastPage, ContainerQuantumCPU.PAGES - 1);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        var blocksButton = new OptionSideButton(AEBlocks.CRAFTING_ACCELERATOR.stack(),
                CrazyAEGuiText.OPEN_CRAFTING_BLOCK_LIST.getComponent(),
                OptionSideButton.ButtonType.DEFAULT,
                this::getGuiHue,
                this.f_97732_::openCraftingBlocks
        );

        blocksButton.m_264152_(this.f_97735_ + 174, this.f_97736_ + 0);
        this.m_142416_(blocksButton);

        // These are the previous-page and next-page hit areas, each 17 by 11 pixels at y 160. The
        // lambdas read page when clicked, not when created.
        this.m_142416_(new AreaButton(this.f_97735_ + 69, this.f_97736_ + 160, 17, 11, () -> setPage(page - 1)));
        this.m_142416_(new AreaButton(this.f_97735_ + 90, this.f_97736_ + 160, 17, 11, () -> setPage(page + 1)));

        layoutPatternSlots();
    }

    private void setPage(int newPage) {
        int pages = ContainerQuantumCPU.PAGES;
        // The page wraps in both directions: with 4 pages, page -1 gives ((-1 % 4) + 4) % 4 = 3
        // and page 4 gives 0, because Java's % keeps the dividend's sign.
        this.page = ((newPage % pages) + pages) % pages;
        lastPage = this.page;
        layoutPatternSlots();
    }

    private void layoutPatternSlots() {
        List<Slot> slots = this.f_97732_.getSlots(CrazySemanticsContainer.QUANTUM_CPU_PATTERNS);

        for (int i = 0; i < slots.size(); i++) {
            var slot = slots.get(i);
            // Every page reuses the same grid, so slot i is placed by its index within its page.
            // With 9 columns, local index 10 sits at x = 17 + 18 = 35 and y = 15 + 18 = 33.
            int local = i % ContainerQuantumCPU.SLOTS_PER_PAGE;

            slot.f_40220_ = GRID_LEFT + (local % ContainerQuantumCPU.COLS) * 18;
            slot.f_40221_ = GRID_TOP + (local / ContainerQuantumCPU.COLS) * 18;

            if (slot instanceof AppEngSlot aeSlot) {
                // Only slots of the current page are active. Slots that are not AppEngSlot keep
                // their active state unchanged.
                aeSlot.setActive(i / ContainerQuantumCPU.SLOTS_PER_PAGE == this.page);
            }
        }
    }

    @Override
    public void drawFG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY) {
        super.drawFG(guiGraphics, offsetX, offsetY, mouseX, mouseY);

        String text = CrazyAEGuiText.PAGE.getComponent().getString() + " " + (this.page + 1) + "/" + ContainerQuantumCPU.PAGES;
        guiGraphics.m_280056_(this.f_96547_, text, 8, 5, 0x404040, false);
    }

    @Override
    public boolean m_6050_(double x, double y, double wheelDelta) {
        double localX = x - this.f_97735_;
        double localY = y - this.f_97736_;

        if (wheelDelta != 0
                && localX >= GRID_LEFT - 1
                && localX < 161
                && localY >= GRID_TOP - 1
                && localY < 172) {
            // Wheel up goes back a page and wheel down goes forward, but only inside the box from
            // (16, 14) up to (161, 172) relative to the origin. Elsewhere the parent handles the
            // scroll.
            setPage(this.page + (wheelDelta > 0 ? -1 : 1));
            return true;
        }

        return super.m_6050_(x, y, wheelDelta);
    }

    private static class AreaButton extends AbstractButton {
        private final Runnable action;

        AreaButton(int x, int y, int w, int h, Runnable action) {
            super(x, y, w, h, Component.m_237119_());
            this.action = action;
        }

        @Override
        public void m_5691_() {
            this.action.run();
        }

        @Override
        protected void m_87963_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
            // The button draws only a translucent white overlay (alpha 0x40) while hovered or
            // focused, and nothing otherwise.
            if (this.m_198029_()) {
                graphics.m_280509_(this.m_252754_(), this.m_252907_(),
                        this.m_252754_() + this.f_93618_, this.m_252907_() + this.f_93619_,
                        0x40FFFFFF);
            }
        }

        @Override
        protected void m_168797_(@NotNull NarrationElementOutput narration) {
            this.m_168802_(narration);
        }
    }
}
