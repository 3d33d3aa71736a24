// Stand-in for AE2's Setting.
package appeng.api.config;

import java.util.*;

public final class Setting<T extends Enum<T>> {
	private final String name;
	private final Class<T> enumClass;
	private final EnumSet<T> values;

	Setting(String name, Class<T> enumClass, EnumSet<T> values) {
		this.name = name;
		this.enumClass = enumClass;
		this.values = values;
	}

	public String getName() {
		return name;
	}

	public Class<T> getEnumClass() {
		return enumClass;
	}

	public T rotate(T current, boolean backwards) {
		List<T> list = new ArrayList<>(values);
		int i = list.indexOf(current);
		if (i < 0) {
			return list.get(0);
		}
		int n = list.size();
		return list.get(((backwards ? i - 1 : i + 1) % n + n) % n);
	}

	public T fromString(String value) {
		T v = Enum.valueOf(enumClass, value);
		if (!values.contains(v)) {
			throw new IllegalArgumentException(value + " is not allowed for setting " + name);
		}
		return v;
	}

	@Override
	public String toString() {
		return name;
	}
}
