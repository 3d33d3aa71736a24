package dev.ralmelor.crazyae2.client.gui;

import appeng.api.stacks.GenericStack;

import net.minecraft.client.renderer.Rect2i;

/** A stack shown in a screen, with its screen bounds. */
public record CrazyStackWithBounds(GenericStack stack, Rect2i bounds) {
}
