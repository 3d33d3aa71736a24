// Stand-in for AE2's CraftingUnitBlock.
package appeng.block.crafting;

import appeng.blockentity.crafting.CraftingBlockEntity;

public class CraftingUnitBlock extends AbstractCraftingUnitBlock<CraftingBlockEntity> {
	public CraftingUnitBlock(ICraftingUnitType type) {
		super(metalProps(), type);
	}
}
