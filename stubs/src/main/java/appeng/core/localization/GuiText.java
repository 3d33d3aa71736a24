// Stand-in for AE2's GuiText.
package appeng.core.localization;

import net.minecraft.network.chat.*;

public enum GuiText {
	CompatibleUpgrades,
	IOBuses,
	PatternAccessTerminal,
	PatternAccessTerminalHint,
	Priority;

	public String getTranslationKey() {
		return "gui.ae2." + name();
	}

	public MutableComponent text() {
		return Component.m_237115_(getTranslationKey());
	}
}
