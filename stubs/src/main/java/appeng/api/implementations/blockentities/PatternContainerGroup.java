// Stand-in for AE2's PatternContainerGroup: how a pattern's target is shown.
package appeng.api.implementations.blockentities;

import java.util.List;
import javax.annotation.Nullable;

import appeng.api.stacks.AEItemKey;

import net.minecraft.network.chat.Component;

public record PatternContainerGroup(@Nullable AEItemKey icon, Component name, List<Component> tooltip) {
}
