// Stand-in for AE2's Capabilities: the keys its machines are found by.
package appeng.capabilities;

import appeng.api.implementations.blockentities.ICraftingMachine;
import appeng.api.storage.MEStorage;

import net.minecraftforge.common.capabilities.Capability;

public final class Capabilities {
	/**
	 * Built directly; AE2 gets these from CapabilityManager.
	 */
	public static final Capability<ICraftingMachine> CRAFTING_MACHINE = new Capability<>();
	public static final Capability<MEStorage> STORAGE = new Capability<>();
}
