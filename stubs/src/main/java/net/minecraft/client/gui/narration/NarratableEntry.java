// Stand-in for Minecraft's NarratableEntry: an element that describes itself to the narrator.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    void m_142291_(NarrationElementOutput output);
}
