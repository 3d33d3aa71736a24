/*
 * Defines a client-only button that draws a hue-tinted background from one shared texture sheet
 * and picks the texture row by enabled and hover state. Instances are made through the nested
 * Builder. builder(message, onPress) fixes the label and the press handler, the setters fill in
 * position, size, colors, tooltip and narration, and build() hands the builder to the protected
 * constructor. That constructor copies every field and then passes the tooltip to m_257544_.
 * Pressing runs the OnPress callback with the button itself.
 */
package dev.ralmelor.crazyae2.client.gui.widgets.buttons;

import com.mojang.blaze3d.systems.RenderSystem;

import dev.ralmelor.crazyae2.client.components.ColorContainer;

import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class CrazyButton extends AbstractButton {
    /**
     * Sheet used by the background draw in m_87963_; the row within it comes from m_274533_.
     */
    public static final ResourceLocation WIDGETS_LOCATION = new ResourceLocation(
            "crazyae", "textures/guis/widgets/buttons.png");
    /**
     * Default narration returns the supplied message unchanged by calling the supplier's get.
     */
    protected static final CreateNarration DEFAULT_NARRATION = Supplier::get;
    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int DEFAULT_HEIGHT = 20;
    protected final CrazyButton.OnPress onPress;
    protected final CrazyButton.CreateNarration createNarration;
    /**
     * hue tints the background; textHue comes from the builder, where it stays null unless
     * setTextHue is called.
     */
    protected final ColorContainer hue;
    protected final ColorContainer textHue;

    public static CrazyButton.Builder builder(@NotNull Component message, @NotNull CrazyButton.OnPress onPress) {
        return new CrazyButton.Builder(message, onPress);
    }

    /**
     * The nine-value constructor runs first, then the builder's tooltip, which may be null, goes
     * to m_257544_.
     */
    protected CrazyButton(CrazyButton.Builder builder) {
        this(
                builder.x,
                builder.y,
                builder.width,
                builder.height,
                builder.message,
                builder.onPress,
                builder.createNarration,
                builder.hue,
                builder.textHue
        );
        this.m_257544_(builder.tooltip);
    }

    protected CrazyButton(
            int x,
            int y,
            int width,
            int height,
            Component message,
            CrazyButton.OnPress onPress,
            CrazyButton.CreateNarration createNarration,
            ColorContainer hue,
            ColorContainer textHue
    ) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.createNarration = createNarration;
        this.hue = hue;
        this.textHue = textHue;
    }

    /**
     * Runs the stored callback with this button. A null callback, possible when the nine-value
     * constructor is called directly, makes the press a no-op.
     */
    public void m_5691_() {
        if (this.onPress != null) {
            this.onPress.onPress(this);
        }
    }

    protected void m_87963_(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Minecraft minecraft = Minecraft.m_91087_();
        // The hue's red, green and blue plus the inherited f_93625_ value are set before the
        // background draw and reset to all ones after it, so the tint covers only the background.
        guiGraphics.m_280246_(
                hue.getRed(),
                hue.getGreen(),
                hue.getBlue(), f_93625_
        );

        RenderSystem.enableBlend();
        RenderSystem.enableDepthTest();
        // Draws the background at the widget's own position and size; the last argument from
        // m_274533_ selects the disabled, normal or hovered look from the same sheet.
        guiGraphics.m_280027_(
                WIDGETS_LOCATION,
                this.m_252754_(),
                this.m_252907_(),
                this.m_5711_(),
                this.m_93694_(),
                20,
                4,
                200,
                20,
                0,
                this.m_274533_()
        );
        guiGraphics.m_280246_(1f, 1f, 1f, 1f);
        // The label color keeps getFGColor() in the low bits and puts the scaled f_93625_ in the
        // top byte: a value of 1.0 scales to 255, which shifts to 0xFF000000 and is ORed in.
        this.m_280139_(
                guiGraphics,
                minecraft.f_91062_,
                this.getFGColor() | Mth.m_14167_(f_93625_ * 255.0F) << 24
        );
    }

    // Texture row: 0 = disabled, 1 = normal, 2 = hovered
    private int m_274533_() {
        // Example: an enabled button under the mouse gives i = 2 and returns 46 + 40 = 86, while a
        // disabled one returns 46 whatever the hover state, since f_93623_ is checked first.
        int i = 1;
        if (!this.f_93623_) {
            i = 0;
        } else if (this.m_198029_()) {
            i = 2;
        }

        return 46 + i * 20;
    }

    /**
     * Adds nothing to the narration output.
     */
    protected void m_168797_(@NotNull NarrationElementOutput output) {
    }

    @OnlyIn(Dist.CLIENT)
    public static class Builder {
        private final Component message;
        private final CrazyButton.OnPress onPress;
        @Nullable
        private Tooltip tooltip;
        private int x;
        private int y;
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private ColorContainer hue = new ColorContainer();
        private ColorContainer textHue;
        private CrazyButton.CreateNarration createNarration = DEFAULT_NARRATION;

        public Builder(Component message, CrazyButton.OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public CrazyButton.Builder setHue(ColorContainer hue) {
            this.hue = hue;
            return this;
        }

        public CrazyButton.Builder setTextHue(ColorContainer hue) {
            this.textHue = hue;
            return this;
        }

        public CrazyButton.Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public CrazyButton.Builder width(int width) {
            this.width = width;
            return this;
        }

        public CrazyButton.Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Same as pos followed by size; each setter only assigns fields, so a later call
         * overwrites an earlier one.
         */
        public CrazyButton.Builder bounds(int x, int y, int width, int height) {
            return this.pos(x, y).size(width, height);
        }

        public CrazyButton.Builder tooltip(@Nullable Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public CrazyButton.Builder createNarration(CrazyButton.CreateNarration createNarration) {
            this.createNarration = createNarration;
            return this;
        }

        public CrazyButton build() {
            return this.build(CrazyButton::new);
        }

        /**
         * The factory may return any CrazyButton built from this builder, such as a subclass
         * created through its own constructor reference; build() uses CrazyButton::new.
         */
        public CrazyButton build(Function<CrazyButton.Builder, CrazyButton> builder) {
            return builder.apply(this);
        }
    }

    @OnlyIn(Dist.CLIENT)
    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> supplier);
    }

    @OnlyIn(Dist.CLIENT)
    public interface OnPress {
        void onPress(CrazyButton button);
    }
}
