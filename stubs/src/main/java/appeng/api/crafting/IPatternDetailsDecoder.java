// Stand-in for AE2's IPatternDetailsDecoder.
package appeng.api.crafting;

import org.jetbrains.annotations.Nullable;

import appeng.api.stacks.AEItemKey;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IPatternDetailsDecoder {
	boolean isEncodedPattern(ItemStack stack);

	@Nullable
	IPatternDetails decodePattern(AEItemKey what, Level level);
}
