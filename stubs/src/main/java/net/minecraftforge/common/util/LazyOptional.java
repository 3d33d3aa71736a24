// Stand-in for Forge's LazyOptional: a value got from its supplier when asked for, or none.
package net.minecraftforge.common.util;

import java.util.function.Supplier;
import javax.annotation.Nullable;

public final class LazyOptional<T> {
	private static final LazyOptional<?> EMPTY = new LazyOptional<>(null);
	@Nullable
	private final Supplier<T> supplier;

	private LazyOptional(@Nullable Supplier<T> supplier) {
		this.supplier = supplier;
	}

	public static <T> LazyOptional<T> of(Supplier<T> supplier) {
		return new LazyOptional<>(supplier);
	}

	public static <T> LazyOptional<T> empty() {
		return EMPTY.cast();
	}

	@SuppressWarnings("unchecked")
	public <X> LazyOptional<X> cast() {
		return (LazyOptional<X>) this;
	}

	public T orElse(T other) {
		// The supplier runs on every call here; Forge caches its first result.
		return supplier == null ? other : supplier.get();
	}
}
