// Stand-in for AE2's CraftingCpuHelper.
package appeng.crafting.execution;

import java.util.*;

import appeng.api.config.Actionable;
import appeng.api.crafting.IPatternDetails;
import appeng.api.stacks.*;
import appeng.crafting.inv.ICraftingInventory;

import net.minecraft.world.level.Level;

public final class CraftingCpuHelper {
	private CraftingCpuHelper() {
	}

	public record InputTemplate(AEKey key, long amount) {
	}

	public static Iterable<InputTemplate> getValidItemTemplates(ICraftingInventory inv, IPatternDetails.IInput input,
			Level level) {
		List<InputTemplate> templates = new ArrayList<>();
		for (var possible : input.getPossibleInputs()) {
			for (var key : inv.findFuzzyTemplates(possible.what())) {
				if (input.isValid(key, level)) {
					templates.add(new InputTemplate(key, possible.amount()));
				}
			}
		}
		return templates;
	}

	public static long extractTemplates(ICraftingInventory inv, InputTemplate template, long maxCount) {
		long amount = Math.max(1, template.amount());
		long wanted = maxCount > Long.MAX_VALUE / amount ? Long.MAX_VALUE : amount * maxCount;
		long available = inv.extract(template.key(), wanted, Actionable.SIMULATE);
		long count = Math.min(maxCount, available / amount);
		if (count > 0) {
			inv.extract(template.key(), count * amount, Actionable.MODULATE);
		}
		return count;
	}

	public static void reinjectPatternInputs(ICraftingInventory inv, KeyCounter[] inputHolder) {
		for (var list : inputHolder) {
			for (var entry : list) {
				inv.insert(entry.getKey(), entry.getLongValue(), Actionable.MODULATE);
			}
		}
	}

	public static double calculatePatternPower(KeyCounter[] inputHolder) {
		double power = 0;
		for (var list : inputHolder) {
			for (var entry : list) {
				power += (double) entry.getLongValue() / entry.getKey().getAmountPerOperation();
			}
		}
		return power;
	}
}
