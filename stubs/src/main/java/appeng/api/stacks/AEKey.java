// Stand-in for AE2's AEKey.
package appeng.api.stacks;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.config.FuzzyMode;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public abstract class AEKey {
	@Nullable
	protected final CompoundTag tag;

	protected AEKey(@Nullable CompoundTag tag) {
		this.tag = tag == null || tag.m_128456_() ? null : tag.m_6426_();
	}

	public abstract AEKeyType getType();

	public abstract AEKey dropSecondary();

	public abstract Object getPrimaryKey();

	public abstract ResourceLocation getId();

	public CompoundTag toTag() {
		CompoundTag result = new CompoundTag();
		result.m_128359_("id", String.valueOf(getId()));
		if (tag != null) {
			result.m_128365_("tag", tag.m_6426_());
		}
		return result;
	}

	@Nullable
	public CompoundTag getTag() {
		return tag == null ? null : tag.m_6426_();
	}

	public final long getAmountPerOperation() {
		return getType().getAmountPerOperation();
	}

	public final long getAmountPerUnit() {
		return getType().getAmountPerUnit();
	}

	public final CompoundTag toTagGeneric() {
		CompoundTag tag = toTag();
		tag.m_128359_("#c", getType().getId().toString());
		return tag;
	}

	@Nullable
	public static AEKey fromTagGeneric(CompoundTag tag) {
		AEKeyType type = AEKeyType.fromId(new ResourceLocation(tag.m_128461_("#c")));
		return type == null ? null : type.loadKeyFromTag(tag);
	}

	public boolean fuzzyEquals(AEKey other, FuzzyMode fuzzyMode) {
		// This stub ignores fuzzyMode and the tag, so any two keys with the same primary key
		// match, unlike AE2, which for damageable items also compares damage against the mode's
		// break point.
		return getPrimaryKey() == other.getPrimaryKey();
	}

	public String formatAmount(long amount, AmountFormat format) {
		long perUnit = getAmountPerUnit();
		if (format == AmountFormat.FULL) {
			if (perUnit == 1) {
				return String.format(Locale.ROOT, "%,d", amount);
			}
			return String.format(Locale.ROOT, "%,.3f", amount / (double) perUnit);
		}
		double units = amount / (double) perUnit;
		if (perUnit > 1 && units < 100 && units != Math.floor(units)) {
			return String.format(Locale.ROOT, units < 10 ? "%.2f" : "%.1f", units).replaceAll("0+$", "");
		}
		return compact((long) Math.floor(units));
	}

	private static String compact(long n) {
		if (Math.abs(n) < 10_000) {
			return Long.toString(n);
		}
		String[] suffix = { "k", "M", "G", "T", "P", "E" };
		double v = n;
		int i = -1;
		while (Math.abs(v) >= 1000 && i < suffix.length - 1) {
			v /= 1000;
			i++;
		}
		if (Math.abs(v) < 10) {
			return String.format(Locale.ROOT, "%.1f%s", Math.floor(v * 10) / 10, suffix[i]);
		}
		return (long) Math.floor(v) + suffix[i];
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof AEKey k && k.getClass() == getClass() && k.getPrimaryKey() == getPrimaryKey()
				&& Objects.equals(k.tag, tag);
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(getPrimaryKey()) * 31 + Objects.hashCode(tag);
	}

	@Override
	public String toString() {
		return Objects.toString(getId(), getPrimaryKey().toString()) + Objects.toString(tag, "");
	}
}
