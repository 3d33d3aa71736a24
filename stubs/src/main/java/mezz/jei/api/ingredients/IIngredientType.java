// Stand-in for JEI's IIngredientType.
package mezz.jei.api.ingredients;

import java.util.Optional;

import javax.annotation.Nullable;

public interface IIngredientType<T> {
	Class<? extends T> getIngredientClass();

	default Optional<T> castIngredient(@Nullable Object ingredient) {
		if (getIngredientClass().isInstance(ingredient)) {
			@SuppressWarnings("unchecked")
			T cast = (T) ingredient;
			return Optional.of(cast);
		}
		return Optional.empty();
	}
}
