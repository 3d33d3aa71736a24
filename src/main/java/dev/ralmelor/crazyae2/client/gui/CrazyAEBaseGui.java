/*
 * Adds colour tinting and server-side filter slot clicks to AE2's base screen. Two ColorContainer
 * objects are made once from CrazyGuiColors and shared by reference with the widgets;
 * updateColorizingSettings rewrites their channels in place after the config changes. drawBG tints
 * the background with the panel hue and then draws each CrazyAESlot's hint icon. Mouse clicks on
 * FakeSlot instances are turned into inventory action packets and are not passed to the base
 * screen. getSlotAt does the hit test that both the click handler and getCrazyStackUnderMouse rely
 * on.
 */
package dev.ralmelor.crazyae2.client.gui;

import javax.annotation.Nullable;

import appeng.api.stacks.GenericStack;
import appeng.client.gui.AEBaseScreen;
import appeng.client.gui.style.ScreenStyle;
import appeng.helpers.InventoryAction;
import appeng.menu.AEBaseMenu;

import dev.ralmelor.crazyae2.client.components.ColorContainer;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.common.containers.slots.CrazyAESlot;
import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;
import dev.ralmelor.crazyae2.common.network.CrazyNetworkHandler;
import dev.ralmelor.crazyae2.common.network.packets.PacketInventoryAction;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Base of the mod's screens: AE2's, tinted by CrazyGuiColors; filter slot clicks go to the server. */
public abstract class CrazyAEBaseGui<T extends AEBaseMenu> extends AEBaseScreen<T> {

    // Set before subclass constructors run; widgets keep these objects, refreshed in place.
    private final ColorContainer guiHue = CrazyGuiColors.gui();
    private final ColorContainer textHue = CrazyGuiColors.text();

    public CrazyAEBaseGui(T menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);
    }

    public ColorContainer getGuiHue() {
        return this.guiHue;
    }

    public ColorContainer getTextHue() {
        return this.textHue;
    }

    /**
     * The fields are final, so a refresh has to copy the new channels into them; CrazyGuiColors
     * returns a fresh object on each call.
     */
    public void updateColorizingSettings() {
        this.guiHue.set(CrazyGuiColors.gui());
        this.textHue.set(CrazyGuiColors.text());
    }

    @Override
    public void drawBG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY, float partialTicks) {
        // The tint is set before super draws the background and reset to white just after, so only
        // the background takes the panel hue.
        guiGraphics.m_280246_(guiHue.getRed(), guiHue.getGreen(), guiHue.getBlue(), guiHue.getAlpha());
        super.drawBG(guiGraphics, offsetX, offsetY, mouseX, mouseY, partialTicks);
        guiGraphics.m_280246_(1.0F, 1.0F, 1.0F, 1.0F);

        // Only CrazyAESlot instances for which m_6659_() holds and m_6657_() does not get a hint
        // icon; it is drawn at half alpha in the panel hue, at the slot's position offset by the
        // panel origin.
        for (Slot slot : this.f_97732_.f_38839_) {
            if (slot instanceof CrazyAESlot crazySlot && crazySlot.m_6659_() && !crazySlot.m_6657_()) {
                StateSprite icon = crazySlot.getCrazyIcon();
                if (icon != null) {
                    icon.getBlitter()
                            .color(guiHue.getRed(), guiHue.getGreen(), guiHue.getBlue(), 0.5f)
                            .dest(offsetX + slot.f_40220_, offsetY + slot.f_40221_)
                            .blit(guiGraphics);
                }
            }
        }
    }

    /** Clicks on filter slots go to the server menu (CrazyAEBaseContainer.doCrazyAction). */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Only buttons 0 and 1 are handled, and only when no child widget lies under the point, so
        // a widget placed over a slot still gets its own click.
        if ((button == 0 || button == 1) && !isOverChild(mouseX, mouseY)) {
            Slot slot = getSlotAt(mouseX, mouseY);
            if (slot instanceof FakeSlot fakeSlot) {
                // Button 0 maps to PICKUP_OR_SET_DOWN and button 1 to SPLIT_OR_PLACE_SINGLE.
                InventoryAction action = button == 0
                        ? InventoryAction.PICKUP_OR_SET_DOWN
                        : InventoryAction.SPLIT_OR_PLACE_SINGLE;
                CrazyNetworkHandler.instance().sendToServer(
                        new PacketInventoryAction(action, fakeSlot.f_40219_, this.f_97732_.m_142621_().m_41777_()));
                // Returning true ends the click here, so the base screen never applies it to the
                // fake slot.
                return true;
            }
        }
        // Clicks on ordinary slots, with other buttons, or over a child widget take the base
        // screen's normal path.
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Nullable
    public CrazyStackWithBounds getCrazyStackUnderMouse(double mouseX, double mouseY) {
        // Returns null when no slot is under the point, when the shown stack is empty, or when
        // GenericStack.fromItemStack gives null.
        Slot slot = getSlotAt(mouseX, mouseY);
        if (slot == null) {
            return null;
        }
        // A CrazyAESlot reports its getDisplayStack rather than its real contents, so the result
        // matches what is drawn.
        ItemStack shown = slot instanceof CrazyAESlot crazySlot ? crazySlot.getDisplayStack() : slot.m_7993_();
        if (shown.m_41619_()) {
            return null;
        }
        GenericStack stack = GenericStack.fromItemStack(shown);
        if (stack == null) {
            return null;
        }
        // The bounds are in screen coordinates and always 16 by 16: with f_97735_ 100 and a slot x
        // of 8, the rectangle starts at x 108.
        return new CrazyStackWithBounds(stack,
                new Rect2i(this.f_97735_ + slot.f_40220_, this.f_97736_ + slot.f_40221_, 16, 16));
    }

    private boolean isOverChild(double mouseX, double mouseY) {
        // True as soon as any child widget reports the point through m_5953_.
        for (GuiEventListener child : this.m_6702_()) {
            if (child.m_5953_(mouseX, mouseY)) {
                return true;
            }
        }
        return false;
    }

    /** The active slot whose area (plus a one-pixel border) holds the point. */
    @Nullable
    protected Slot getSlotAt(double mouseX, double mouseY) {
        // Subtracts the panel origin so the point can be compared with the slot coordinates, which
        // are panel-relative.
        double localX = mouseX - this.f_97735_;
        double localY = mouseY - this.f_97736_;
        for (Slot slot : this.f_97732_.f_38839_) {
            // The test spans 18 pixels on each axis, from one before the slot to one past its 16
            // pixels: a slot at x 8 matches local x 7 through 24. The first matching slot in menu
            // order is returned.
            if (slot.m_6659_()
                    && localX >= slot.f_40220_ - 1 && localX < slot.f_40220_ + 17
                    && localY >= slot.f_40221_ - 1 && localY < slot.f_40221_ + 17) {
                return slot;
            }
        }
        return null;
    }
}
