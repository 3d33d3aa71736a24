/*
 * Defines the client-side colorizing settings in a "colorizing" section: red, green and blue
 * channels for the gui color, three more for the text color, and an on/off switch. The static
 * block builds the spec and its value holder together. Each of the two setters writes new channels
 * and then refreshes an open CrazyAEBaseGui.
 */
package dev.ralmelor.crazyae2.core.config;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;
import net.minecraftforge.fml.common.Mod;

import org.apache.commons.lang3.tuple.Pair;

@Mod.EventBusSubscriber(modid = "crazyae",bus = Mod.EventBusSubscriber.Bus.MOD)
public class CrazyAEClientConfig {

    public static final ForgeConfigSpec CLIENT_SPEC;
    public static final ClientConfig CLIENT;

    static {
        // configure runs the ClientConfig constructor on a fresh builder and returns both the
        // built spec and that instance. CLIENT_SPEC is what Forge loads, while CLIENT holds the
        // value handles the rest of the code reads and writes.
        final Pair<ClientConfig,ForgeConfigSpec> specPair = new ForgeConfigSpec.Builder()
                .configure(ClientConfig::new);
        CLIENT_SPEC = specPair.getRight();
        CLIENT = specPair.getLeft();
    }

    public static class ClientConfig {

        public final IntValue colorizerColorRed;
        public final IntValue colorizerColorGreen;
        public final IntValue colorizerColorBlue;

        public final IntValue colorizerTextColorRed;
        public final IntValue colorizerTextColorGreen;
        public final IntValue colorizerTextColorBlue;

        public final BooleanValue isColorizingEnabled;

        public ClientConfig(ForgeConfigSpec.Builder builder) {
            // This push and the pop after the last key must pair up, so that all seven keys end up
            // inside the colorizing section.
            builder.comment("Colorizing options").push("colorizing");
            // Each channel is limited to 0 to 0xFF. The defaults give a white gui color (255, 255,
            // 255) and, below, a black text color (0, 0, 0).
            colorizerColorRed = builder.defineInRange("colorizerColorRed", 0xFF, 0, 0xFF);
            colorizerColorGreen = builder.defineInRange("colorizerColorGreen", 0xFF, 0, 0xFF);
            colorizerColorBlue = builder.defineInRange("colorizerColorBlue", 0xFF, 0, 0xFF);

            colorizerTextColorRed = builder.defineInRange("colorizerTextColorRed", 0, 0, 0xFF);
            colorizerTextColorGreen = builder.defineInRange("colorizerTextColorGreen", 0, 0, 0xFF);
            colorizerTextColorBlue = builder.defineInRange("colorizerTextColorBlue", 0, 0, 0xFF);

            isColorizingEnabled = builder.define("isColorizingEnabled", true);
            builder.pop();
        }

        public void setGuiColorizerColors(int r, int g, int b) {
            colorizerColorRed.set(r);
            colorizerColorGreen.set(g);
            colorizerColorBlue.set(b);
            // The channels are set first so that, when f_91080_ of the instance returned by
            // m_91087_ is a CrazyAEBaseGui, its updateColorizingSettings call reads the new
            // values. In any other case only the stored values change.
            if (Minecraft.m_91087_().f_91080_ instanceof CrazyAEBaseGui<?> gui) {
                gui.updateColorizingSettings();
            }
        }

        public void setTextColorizerColors(int r, int g, int b) {
            colorizerTextColorRed.set(r);
            colorizerTextColorGreen.set(g);
            colorizerTextColorBlue.set(b);
            // Same refresh as in setGuiColorizerColors, run after the text channels are written.
            if (Minecraft.m_91087_().f_91080_ instanceof CrazyAEBaseGui<?> gui) {
                gui.updateColorizingSettings();
            }
        }
    }
}
