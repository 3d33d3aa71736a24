/*
 * Lets the player edit the panel and text colours and the colouring switch, then writes them to
 * CrazyAEClientConfig.CLIENT. The constructor reads the current config into three slider and value
 * field pairs per group, the switch, Apply and a defaults button. Each pair keeps itself in step:
 * moving a slider rewrites its field, and typing valid digits sets the slider. Nothing reaches the
 * config until apply runs, from the Apply button or Enter in any value field, and then
 * updateColorizingSettings recolours this screen. drawBG previews the pending colours as two
 * swatches.
 */
package dev.ralmelor.crazyae2.client.gui.implementations;

import appeng.client.gui.style.ScreenStyle;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.sprite.StateSprite;
import dev.ralmelor.crazyae2.client.gui.widgets.ColorSlider;
import dev.ralmelor.crazyae2.client.gui.widgets.CrazyTextField;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.CrazyButton;
import dev.ralmelor.crazyae2.client.gui.widgets.buttons.HoverImageButton;
import dev.ralmelor.crazyae2.common.containers.implementations.ContainerColorizer;
import dev.ralmelor.crazyae2.core.config.CrazyAEClientConfig;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/** Colorizer screen: panel and text colours and a colouring switch; Apply (or Enter) saves them. */
public class GuiColorizer extends CrazyAEBaseGui<ContainerColorizer> {

    /**
     * Upper bound of every channel: the slider maximum and the largest value isChannelText
     * accepts.
     */
    private static final int MAX_CHANNEL = 255;
    /**
     * Widget id suffix for each channel index: 0 red, 1 green, 2 blue, the same order rgb packs
     * them in.
     */
    private static final String[] CHANNELS = {"Red", "Green", "Blue"};

    // Preview swatches, relative to the panel's top-left corner.
    private static final int SWATCH_LEFT = 156;
    private static final int SWATCH_WIDTH = 14;
    private static final int SWATCH_HEIGHT = 44;
    private static final int PANEL_SWATCH_TOP = 32;
    /**
     * The panel swatch ends at 76 (32 + 44), so the text swatch at 94 sits below it with a gap.
     */
    private static final int TEXT_SWATCH_TOP = 94;

    /**
     * Arrays are indexed by channel 0..2 and filled by addChannel; sliders and fields with the
     * same index belong together.
     */
    private final ColorSlider[] panelSliders = new ColorSlider[3];
    private final ColorSlider[] textSliders = new ColorSlider[3];
    private final CrazyTextField[] panelFields = new CrazyTextField[3];
    private final CrazyTextField[] textFields = new CrazyTextField[3];
    private final CrazyButton colorizingSwitch;
    /**
     * Pending switch state; it differs from the config until apply writes it.
     */
    private boolean colorizingEnabled;

    public GuiColorizer(ContainerColorizer menu, Inventory playerInventory, Component title, ScreenStyle style) {
        super(menu, playerInventory, title, style);

        var config = CrazyAEClientConfig.CLIENT;
        this.colorizingEnabled = config.isColorizingEnabled.get();
        int[] panel = {config.colorizerColorRed.get(), config.colorizerColorGreen.get(),
                config.colorizerColorBlue.get()};
        int[] text = {config.colorizerTextColorRed.get(), config.colorizerTextColorGreen.get(),
                config.colorizerTextColorBlue.get()};

        // The panel group is added first and then the text group, each channel in red, green, blue
        // order.
        for (int i = 0; i < 3; i++) {
            addChannel("panel", i, panel[i], this.panelSliders, this.panelFields);
        }
        for (int i = 0; i < 3; i++) {
            addChannel("text", i, text[i], this.textSliders, this.textFields);
        }

        // Like the sliders, the switch only changes what Apply will save.
        this.colorizingSwitch = button("colorizingSwitch", "switch", switchLabel(), 90, this::toggleColorizing);
        // Width 66 against the switch's 90; both are 20 high and share the screen hue and text
        // hue.
        button("apply", "apply", Component.m_237115_("gui.crazyae.colorizer.apply"), 66, this::apply);

        // The hue is passed as a supplier, so the button reads the current panel hue each time it
        // is asked.
        this.widgets.add("defaults", new HoverImageButton(0, 0, 16, 16, StateSprite.BACK,
                Component.m_237115_("gui.tooltip.crazyae.colorizer.defaults"),
                this::getGuiHue,
                this::resetToDefaults));
    }

    private CrazyButton button(String id, String tooltip, Component label, int width, Runnable onPress) {
        var button = CrazyButton.builder(label, b -> onPress.run())
                .size(width, 20)
                .setHue(getGuiHue())
                .setTextHue(getTextHue())
                .tooltip(Tooltip.m_257550_(Component.m_237115_("gui.tooltip.crazyae.colorizer." + tooltip)))
                .build();
        this.widgets.add(id, button);
        return button;
    }

    /** Adds one channel's slider and value field (ids like "panelRed" and "panelRedValue"). */
    private void addChannel(String group, int channel, int value, ColorSlider[] sliders, CrazyTextField[] fields) {
        // The slider callback reads fields[channel] when it runs, not when the lambda is made, so
        // it finds the field stored further down.
        sliders[channel] = new ColorSlider(0, 0, 100, 0, MAX_CHANNEL, this::getGuiHue,
                () -> fields[channel].m_94144_(String.valueOf(sliders[channel].getIntValue())));
        sliders[channel].setValue(value);

        // Screen.font is only set on init.
        var field = new CrazyTextField(Minecraft.m_91087_().f_91062_, 0, 0, 30, 12, this::getGuiHue);
        field.m_94199_(3);
        // isChannelText runs on each edit, so the field only ever holds an empty string or a
        // number from 0 to 255.
        field.m_94153_(GuiColorizer::isChannelText);
        field.m_94144_(String.valueOf(sliders[channel].getIntValue()));
        // An empty field leaves the slider as it is, so clearing the text to retype does not move
        // the slider to 0.
        field.m_94151_(s -> {
            if (!s.isEmpty()) {
                sliders[channel].setValue(Integer.parseInt(s));
            }
        });
        // Enter in any channel field saves everything, like the Apply button.
        field.setOnConfirm(this::apply);
        field.setTooltipMessage(List.of(Component.m_237115_("gui.tooltip.crazyae.colorizer.value")));
        fields[channel] = field;

        this.widgets.add(group + CHANNELS[channel], sliders[channel]);
        this.widgets.add(group + CHANNELS[channel] + "Value", field);
    }

    /**
     * Accepts up to three digits whose value is at most 255, plus the empty string: "255" and
     * "007" pass, "256" and "1000" fail.
     */
    private static boolean isChannelText(String s) {
        return s.matches("[0-9]{0,3}") && (s.isEmpty() || Integer.parseInt(s) <= MAX_CHANNEL);
    }

    private Component switchLabel() {
        return Component.m_237115_(this.colorizingEnabled
                ? "gui.crazyae.colorizer.colorizing_on"
                : "gui.crazyae.colorizer.colorizing_off");
    }

    /**
     * Only flips the pending state and relabels the button; the config is untouched until apply.
     */
    private void toggleColorizing() {
        this.colorizingEnabled = !this.colorizingEnabled;
        this.colorizingSwitch.m_93666_(switchLabel());
    }

    /**
     * Panel channels go to 255 and text channels to 0, the white and black used when colouring is
     * off; the switch stays as it is and nothing is saved.
     */
    private void resetToDefaults() {
        for (int i = 0; i < 3; i++) {
            setChannel(this.panelSliders, this.panelFields, i, MAX_CHANNEL);
            setChannel(this.textSliders, this.textFields, i, 0);
        }
    }

    /**
     * The field text is taken from the slider after setting it, so both show the value the slider
     * actually holds.
     */
    private static void setChannel(ColorSlider[] sliders, CrazyTextField[] fields, int channel, int value) {
        sliders[channel].setValue(value);
        fields[channel].m_94144_(String.valueOf(sliders[channel].getIntValue()));
    }

    private void apply() {
        var config = CrazyAEClientConfig.CLIENT;
        // The switch first: the colour setters refresh the open screen, which reads it.
        config.isColorizingEnabled.set(this.colorizingEnabled);
        // Saved channels come from the sliders, not the fields; a field left empty does not change
        // what is saved.
        config.setGuiColorizerColors(this.panelSliders[0].getIntValue(), this.panelSliders[1].getIntValue(),
                this.panelSliders[2].getIntValue());
        config.setTextColorizerColors(this.textSliders[0].getIntValue(), this.textSliders[1].getIntValue(),
                this.textSliders[2].getIntValue());
        // The setters refresh only Minecraft's current screen.
        updateColorizingSettings();
    }

    @Override
    public void drawBG(GuiGraphics guiGraphics, int offsetX, int offsetY, int mouseX, int mouseY, float partialTicks) {
        super.drawBG(guiGraphics, offsetX, offsetY, mouseX, mouseY, partialTicks);

        // What Apply would save; with colouring off a white panel and black text.
        int panel = this.colorizingEnabled ? rgb(this.panelSliders) : 0xFFFFFF;
        int text = this.colorizingEnabled ? rgb(this.textSliders) : 0x000000;

        int left = offsetX + SWATCH_LEFT;
        // Alpha is forced to 0xFF so the fill is opaque whatever the packed RGB value is.
        guiGraphics.m_280509_(left, offsetY + PANEL_SWATCH_TOP,
                left + SWATCH_WIDTH, offsetY + PANEL_SWATCH_TOP + SWATCH_HEIGHT, 0xFF000000 | panel);
        // The text swatch is also filled with the panel colour, so "Aa" is previewed on the
        // background it will appear on.
        guiGraphics.m_280509_(left, offsetY + TEXT_SWATCH_TOP,
                left + SWATCH_WIDTH, offsetY + TEXT_SWATCH_TOP + SWATCH_HEIGHT, 0xFF000000 | panel);
        // The label sits 18 pixels below the swatch top, (44 - 8) / 2, and one pixel in from its
        // left edge.
        guiGraphics.m_280056_(this.f_96547_, "Aa", left + 1,
                offsetY + TEXT_SWATCH_TOP + (SWATCH_HEIGHT - 8) / 2, text, false);
    }

    /**
     * Packs red, green and blue into one RGB int: 255, 128 and 0 give 0xFF8000.
     */
    private static int rgb(ColorSlider[] sliders) {
        return (sliders[0].getIntValue() << 16) | (sliders[1].getIntValue() << 8) | sliders[2].getIntValue();
    }
}
