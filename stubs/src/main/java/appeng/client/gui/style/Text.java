// Stand-in for AE2's Text style entry.
package appeng.client.gui.style;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;

public record Text(@Nullable Component text, Position position) {
}
