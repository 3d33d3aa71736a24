// Stand-in for AE2's PatternDetailsHelper.
package appeng.api.crafting;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;

import appeng.api.stacks.AEItemKey;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class PatternDetailsHelper {
	private static final List<IPatternDetailsDecoder> DECODERS = new CopyOnWriteArrayList<>();

	private PatternDetailsHelper() {
	}

	public static void registerDecoder(IPatternDetailsDecoder decoder) {
		DECODERS.add(decoder);
	}

	public static boolean isEncodedPattern(ItemStack stack) {
		for (IPatternDetailsDecoder decoder : DECODERS) {
			if (decoder.isEncodedPattern(stack)) {
				return true;
			}
		}
		return false;
	}

	@Nullable
	public static IPatternDetails decodePattern(ItemStack stack, Level level) {
		AEItemKey what = AEItemKey.of(stack);
		return what == null ? null : decodePattern(what, level);
	}

	@Nullable
	public static IPatternDetails decodePattern(AEItemKey what, Level level) {
		for (IPatternDetailsDecoder decoder : DECODERS) {
			if (decoder.isEncodedPattern(what.toStack())) {
				return decoder.decodePattern(what, level);
			}
		}
		return null;
	}
}
