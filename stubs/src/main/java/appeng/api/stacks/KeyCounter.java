// Stand-in for AE2's KeyCounter.
package appeng.api.stacks;

import java.util.*;

import appeng.api.config.FuzzyMode;

import it.unimi.dsi.fastutil.objects.*;

public final class KeyCounter implements Iterable<Object2LongMap.Entry<AEKey>> {
	private final Object2LongLinkedOpenHashMap<AEKey> map = new Object2LongLinkedOpenHashMap<>();

	public void add(AEKey key, long amount) {
		map.addTo(key, amount);
	}

	public void remove(AEKey key, long amount) {
		map.addTo(key, -amount);
	}

	public long get(AEKey key) {
		return map.getLong(key);
	}

	public void addAll(KeyCounter other) {
		for (var e : other.map.object2LongEntrySet()) {
			add(e.getKey(), e.getLongValue());
		}
	}

	public void removeZeros() {
		map.object2LongEntrySet().removeIf(e -> e.getLongValue() == 0);
	}

	public void clear() {
		map.clear();
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	public int size() {
		return map.size();
	}

	public Set<AEKey> keySet() {
		return map.keySet();
	}

	public Collection<Object2LongMap.Entry<AEKey>> findFuzzy(AEKey key, FuzzyMode fuzzy) {
		List<Object2LongMap.Entry<AEKey>> result = new ArrayList<>();
		for (var e : map.object2LongEntrySet()) {
			if (e.getKey().fuzzyEquals(key, fuzzy)) {
				result.add(e);
			}
		}
		return result;
	}

	@Override
	public Iterator<Object2LongMap.Entry<AEKey>> iterator() {
		return map.object2LongEntrySet().iterator();
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
