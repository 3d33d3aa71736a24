/*
 * Draws one status line from the screen's menu on every frame: green or red lock text, then the
 * unlock item in result mode, then a reason tooltip beside the cursor while it is over the line.
 * Nothing is cached, so each draw reflects whatever the menu holds at that moment. setPosition
 * supplies the position, the size stays fixed at WIDTH by HEIGHT, and visibility is whatever
 * setVisible last set.
 */
package dev.ralmelor.crazyae2.client.gui.widgets;

import appeng.api.config.LockCraftingMode;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AmountFormat;
import appeng.api.stacks.GenericStack;
import appeng.client.Point;
import appeng.client.gui.ICompositeWidget;

import dev.ralmelor.crazyae2.client.gui.implementations.GuiPatternProvider;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerPatternProvider;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.Rect2i;
import net.minecraft.network.chat.Component;

/** Line under the pattern provider's title telling whether crafting is locked; hover shows why. */
public class PatternProviderLockReason implements ICompositeWidget {

    private static final int WIDTH = 126;
    private static final int HEIGHT = 16;

    private final GuiPatternProvider<?> screen;
    /**
     * Starts false and changes only through setVisible.
     */
    private boolean visible;
    private int x;
    private int y;

    public PatternProviderLockReason(GuiPatternProvider<?> screen) {
        this.screen = screen;
    }

    @Override
    public boolean isVisible() {
        return this.visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public void setPosition(Point position) {
        this.x = position.getX();
        this.y = position.getY();
    }

    @Override
    public void setSize(int width, int height) {
        // The line has a fixed size.
    }

    @Override
    public Rect2i getBounds() {
        // Hover testing in drawForegroundLayer uses these bounds, so it always covers 126 by 16
        // pixels from the last position, whatever size the layout offers.
        return new Rect2i(this.x, this.y, WIDTH, HEIGHT);
    }

    private ContainerPatternProvider menu() {
        return this.screen.m_6262_();
    }

    public Component getStatusText() {
        // Only NONE counts as unlocked; every other mode shows the red locked text.
        if (menu().getCraftingLockedReason() == LockCraftingMode.NONE) {
            return Component.m_237115_("gui.crazyae.crafting_lock.unlocked").m_130940_(ChatFormatting.DARK_GREEN);
        }
        return Component.m_237115_("gui.crazyae.crafting_lock.locked").m_130940_(ChatFormatting.DARK_RED);
    }

    @Nullable
    public Component getReasonText() {
        return switch (menu().getCraftingLockedReason()) {
            // A null here tells drawForegroundLayer to draw no tooltip.
            case NONE -> null;
            case LOCK_UNTIL_PULSE -> Component.m_237115_("gui.crazyae.crafting_lock.until_pulse");
            case LOCK_WHILE_HIGH -> Component.m_237115_("gui.crazyae.crafting_lock.while_high");
            case LOCK_WHILE_LOW -> Component.m_237115_("gui.crazyae.crafting_lock.while_low");
            case LOCK_UNTIL_RESULT -> {
                GenericStack stack = menu().getUnlockStack();
                // Without an unlock stack, both name and amount fall back to "?". An item key uses
                // the stack's m_41786_ component, and any other key uses its id as plain text.
                Component name = stack == null ? Component.m_237113_("?")
                        : stack.what() instanceof AEItemKey item ? item.toStack().m_41786_()
                        : Component.m_237113_(stack.what().getId().toString());
                String amount = stack == null ? "?" : stack.what().formatAmount(stack.amount(), AmountFormat.FULL);
                // The amount is passed first and the name second, so the translation's arguments
                // must follow that order.
                yield Component.m_237110_("gui.crazyae.crafting_lock.until_result", amount, name);
            }
        };
    }

    @Override
    public void drawForegroundLayer(GuiGraphics guiGraphics, Rect2i bounds, Point mouse) {
        var font = Minecraft.m_91087_().f_91062_;
        Component status = getStatusText();
        // Drawn 4 pixels down within the 16-pixel line and without shadow, so it sits beside a
        // 16-pixel item icon.
        guiGraphics.m_280614_(font, status, this.x, this.y + 4, -1, false);

        GenericStack stack = menu().getUnlockStack();
        // The icon needs both a stack and result mode, so an unlock stack present under any other
        // mode is not drawn.
        if (stack != null && menu().getCraftingLockedReason() == LockCraftingMode.LOCK_UNTIL_RESULT) {
            // The icon starts 4 pixels past the measured width of the status text, so it follows
            // the text whatever its translated length.
            int itemX = this.x + font.m_92852_(status) + 4;
            guiGraphics.m_280480_(stack.what() instanceof AEItemKey item ? item.toStack()
                    : GenericStack.wrapInItemStack(stack), itemX, this.y);
        }

        Component reason = getReasonText();
        // The tooltip is drawn 8 pixels right and down from the cursor, with shadow, only while
        // the cursor is inside the fixed bounds.
        if (reason != null && mouse.isIn(getBounds())) {
            guiGraphics.m_280614_(font, reason, mouse.getX() + 8, mouse.getY() + 8, -1, true);
        }
    }
}
