// Stand-in for Minecraft's TooltipComponent: marker for tooltip images.
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {
}
