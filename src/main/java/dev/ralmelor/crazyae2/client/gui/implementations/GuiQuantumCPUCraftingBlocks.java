/*
 * Lays out the accelerator and storage slot groups of this screen, adds a back button, and adds
 * two hover areas that describe those groups. The rows of the accelerator group start at y=12 and
 * the rows of the storage group start at y=68, each wrapping every 9 slots. Clicking the back
 * button sends SwitchGuisPacket.returnToParentMenu to the server. The tooltip text reads
 * f_97732_.threads and f_97732_.storageBytes each time it is built. drawFG paints a 40x40 sprite
 * for each group on the left side.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;
import appeng.core.sync.network.NetworkHandler;
import appeng.core.sync.packets.SwitchGuisPacket;
import appeng.menu.SlotSemantic;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.sprite.Sprite;
import dev.ralmelor.crazyae2.client.gui.widgets.OptionSideButton;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyPriorityButton;
import dev.ralmelor.crazyae2.client.gui.widgets.renderonly.TooltipArea;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerQuantumCPUCraftingBlocks;
import dev.ralmelor.crazyae2.common.enums.CrazySemanticsContainer;
import dev.ralmelor.crazyae2.common.util.Utils;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class GuiQuantumCPUCraftingBlocks extends CrazyAEBaseGui<ContainerQuantumCPUCraftingBlocks> {

	public GuiQuantumCPUCraftingBlocks(ContainerQuantumCPUCraftingBlocks menu, Inventory playerInventory, Component title, ScreenStyle style) {
		super(menu, playerInventory, title, style);
	}

	@Override
	protected void m_7856_() {
		super.m_7856_();
		// The 56-pixel gap between the two start rows fits three 18-pixel accelerator rows (y=12,
		// 30 and 48) before the storage rows begin at 68.
		layout(CrazySemanticsContainer.COMBINER_ACCELERATORS, 12);
		layout(CrazySemanticsContainer.COMBINER_STORAGE, 68);

		ItemStack icon = this.f_97732_.getHost().getMainMenuIcon();
		// The button shows the host's main menu icon and uses that stack's name as its label.
		OptionSideButton back = CrazyPriorityButton.create(this::getGuiHue, icon.m_41786_(), () -> {
			NetworkHandler.instance().sendToServer(SwitchGuisPacket.returnToParentMenu());
		}, icon);
		back.m_264152_(this.f_97735_ + 228, this.f_97736_ + 0);
		this.m_142416_(back);

		// The tooltip lines are built inside a lambda, so the count they show follows the current
		// value of f_97732_.threads rather than the value at setup.
		this.m_169394_(new TooltipArea(
				this.f_97735_ + 10,
				this.f_97736_ + 5,
				44,
				48,
				() -> List.of(
						Component.m_237115_("gui.crazyae.combiner.threads").m_130946_(" " + Utils.formatCount(this.f_97732_.threads)),
						Component.m_237115_("gui.tooltip.crazyae.cu_place_all_accelerators_here").m_130940_(ChatFormatting.GRAY)
				)
		));
		this.m_169394_(new TooltipArea(
				this.f_97735_ + 10,
				this.f_97736_ + 62,
				44,
				48,
				() -> List.of(
						Component.m_237115_("gui.crazyae.combiner.storage").m_130946_(" " + Utils.formatBytes(this.f_97732_.storageBytes)),
						Component.m_237115_("gui.tooltip.crazyae.cu_place_all_crafting_storages_here").m_130940_(ChatFormatting.GRAY)
				)
		));
	}

	/**
	 * Moves every slot of the given semantic in list order. For example, i=20 gives column 2 and
	 * row 2, so the slot lands at x=98 and y=startTop+36.
	 */
	private void layout(SlotSemantic slotSemantic, int startTop) {
		List<Slot> slots = this.f_97732_.getSlots(slotSemantic);
		for (int i = 0; i < slots.size(); i++) {
			int row = i / 9;
			// Columns wrap every 9 slots at an 18-pixel pitch from x=62; slot 10 (i=9) lands back
			// at x=62 in row 1.
			slots.get(i).f_40220_ = 62 + i % 9 * 18;
			// Rows sit at an 18-pixel pitch from startTop.
			slots.get(i).f_40221_ = startTop + row * 18;
		}
	}

	@Override
	public void drawFG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY) {
		super.drawFG(guiGraphics, offsetX, offsetY, mouseX, mouseY);

		// These sprites are drawn after super.drawFG, so they are layered over whatever it draws.
		Sprite.CRAFTING_ACCELERATOR.getBlitter()
				.dest(14, 10, 40, 40).blit(guiGraphics);
		Sprite.CRAFTING_STORAGE.getBlitter()
				.dest(14, 66, 40, 40).blit(guiGraphics);
	}
}
