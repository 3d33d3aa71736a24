// Stand-in for AE2's AECheckbox: a checkbox that flips on press.
package appeng.client.gui.widgets;

import javax.annotation.Nullable;

import appeng.client.gui.style.ScreenStyle;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;

public class AECheckbox extends AbstractButton {
    private boolean selected;
    @Nullable
    private Runnable changeListener;

    public AECheckbox(int x, int y, int width, int height, ScreenStyle style, Component message) {
        super(x, y, width, height, message);
    }

    public void setChangeListener(@Nullable Runnable changeListener) {
        this.changeListener = changeListener;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void m_5691_() {
        this.selected = !this.selected;
        if (this.changeListener != null) {
            this.changeListener.run();
        }
    }

    @Override
    protected void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
