/*
 * Lays out the combiner's two slot groups and shows the pooled threads and storage as tooltips.
 * Init lets the base screen place everything, then moves the accelerator and storage slots into
 * nine-wide grids. Two tooltip areas cover the pictures left of the grids, and their suppliers
 * read threads and storageBytes from the menu when hovered. drawFG draws the accelerator and
 * storage pictures inside those areas.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;
import appeng.menu.SlotSemantic;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.sprite.Sprite;
import dev.ralmelor.crazyae2.client.gui.widgets.renderonly.TooltipArea;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerCraftingUnitsCombiner;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.util.Utils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

/** Screen of the crafting units combiner: accelerator and storage slots, with totals as tooltips. */
public class GuiCraftingUnitsCombiner extends CrazyAEBaseGui<ContainerCraftingUnitsCombiner> {

    public GuiCraftingUnitsCombiner(ContainerCraftingUnitsCombiner menu, Inventory playerInventory, Component title,
                                    ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // After super.m_7856_(), so the base layout does not move the slots back.
        layout(CrazySemanticsContainer.COMBINER_ACCELERATORS, 12);
        layout(CrazySemanticsContainer.COMBINER_STORAGE, 68);

        // Built on each hover, so the totals follow synced updates.
        this.m_169394_(new TooltipArea(this.f_97735_ + 10, this.f_97736_ + 5, 44, 48, () -> List.of(
                Component.m_237115_("gui.crazyae.combiner.threads").m_130946_(" " + Utils.formatCount(this.f_97732_.threads)),
                Component.m_237115_("gui.tooltip.crazyae.cu_place_all_accelerators_here").m_130940_(ChatFormatting.GRAY))));
        // The storage area matches the accelerator area in size and lies 57 pixels lower, covering
        // the storage picture.
        this.m_169394_(new TooltipArea(this.f_97735_ + 10, this.f_97736_ + 62, 44, 48, () -> List.of(
                Component.m_237115_("gui.crazyae.combiner.storage").m_130946_(" " + Utils.formatBytes(this.f_97732_.storageBytes)),
                Component.m_237115_("gui.tooltip.crazyae.cu_place_all_crafting_storages_here").m_130940_(ChatFormatting.GRAY))));
    }

    /**
     * Places slots nine per row, 18 pixels apart, from x 62 and the given top: index 10 goes to
     * row 1, x 80, y startTop + 18. The groups start 56 pixels apart, so the accelerator group
     * fits three rows before reaching the storage rows.
     */
    private void layout(SlotSemantic slotSemantic, int startTop) {
        List<Slot> slots = this.f_97732_.getSlots(slotSemantic);
        for (int i = 0; i < slots.size(); i++) {
            int row = i / 9;
            slots.get(i).f_40220_ = 62 + i % 9 * 18;
            slots.get(i).f_40221_ = startTop + row * 18;
        }
    }

    @Override
    public void drawFG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY) {
        super.drawFG(guiGraphics, offsetX, offsetY, mouseX, mouseY);

        // drawFG works in panel coordinates; each 32 by 32 picture is drawn at 40 by 40 inside its
        // 44 by 48 tooltip area.
        Sprite.CRAFTING_ACCELERATOR.getBlitter().dest(14, 10, 40, 40).blit(guiGraphics);
        Sprite.CRAFTING_STORAGE.getBlitter().dest(14, 66, 40, 40).blit(guiGraphics);
    }
}
