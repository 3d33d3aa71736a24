// Stand-in for JEI's IJeiRuntime: gives the ingredient manager.
package mezz.jei.api.runtime;

public interface IJeiRuntime {
    IIngredientManager getIngredientManager();
}
