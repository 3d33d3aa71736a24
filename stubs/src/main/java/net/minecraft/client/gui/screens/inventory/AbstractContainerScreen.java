// Stand-in for Minecraft's AbstractContainerScreen.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected int f_97726_ = 176;
	protected int f_97727_ = 166;
	protected final T f_97732_;
	@Nullable
	protected Slot f_97734_;
	protected int f_97735_;
	protected int f_97736_;

	public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		super(title);
		f_97732_ = menu;
	}

	@Override
	protected void m_7856_() {
		f_97735_ = (f_96543_ - f_97726_) / 2;
		f_97736_ = (f_96544_ - f_97727_) / 2;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		m_7286_(guiGraphics, partialTick, mouseX, mouseY);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		f_97734_ = findSlot(mouseX, mouseY);
		m_280003_(guiGraphics, mouseX, mouseY);
	}

	protected abstract void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}

	@Override
	public void m_94757_(double mouseX, double mouseY) {
		f_97734_ = findSlot(mouseX, mouseY);
	}

	@Nullable
	private Slot findSlot(double mouseX, double mouseY) {
		double localX = mouseX - f_97735_;
		double localY = mouseY - f_97736_;
		for (Slot slot : f_97732_.f_38839_) {
			if (slot.m_6659_()
					&& localX >= slot.f_40220_ - 1 && localX < slot.f_40220_ + 16 + 1
					&& localY >= slot.f_40221_ - 1 && localY < slot.f_40221_ + 16 + 1) {
				return slot;
			}
		}
		return null;
	}

	/**
	 * Gives only the hover name; Minecraft's item tooltip can add further lines.
	 */
	protected List<Component> m_280553_(ItemStack stack) {
		List<Component> lines = new ArrayList<>();
		lines.add(stack.m_41786_());
		return lines;
	}

	@Override
	public T m_6262_() {
		return f_97732_;
	}

	public int getGuiLeft() {
		return f_97735_;
	}

	public int getGuiTop() {
		return f_97736_;
	}
}
