// Stand-in for AE2's IMolecularAssemblerSupportedPattern: marks patterns that a molecular assembler crafts.
package appeng.blockentity.crafting;

import appeng.api.crafting.IPatternDetails;

public interface IMolecularAssemblerSupportedPattern extends IPatternDetails {
}
