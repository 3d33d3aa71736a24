/*
 * Registers crazy GUIs with JEI in three ways: JEI keeps its overlay out of their exclusion zones,
 * can report the ingredient under the mouse, and accepts ghost drags through
 * CrazyGhostIngredientHandler. The runtime JEI passes to onRuntimeAvailable is kept in a static
 * field and cleared in onRuntimeUnavailable. makeClickableIngredient needs that runtime's
 * ingredient manager to convert a stack, so hover lookups return empty while no runtime is held.
 */
package dev.ralmelor.crazyae2.integrations.jei;

import appeng.integration.modules.jei.GenericEntryStackHelper;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.client.gui.CrazyStackWithBounds;

import java.util.List;
import java.util.Optional;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiContainerHandler;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.runtime.IClickableIngredient;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@JeiPlugin
public class CrazyJEIPlugin implements IModPlugin {

    /**
     * Fixed plugin id, returned by getPluginUid, under the crazyae namespace.
     */
    private static final ResourceLocation ID = new ResourceLocation("crazyae", "core");
    /**
     * The field is static so the static helper makeClickableIngredient can reach it. It is null
     * before the runtime arrives and after it is withdrawn.
     */
    @Nullable
    private static IJeiRuntime jeiRuntime;

    @Override
    @NotNull
    public ResourceLocation getPluginUid() {
        return ID;
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGenericGuiContainerHandler(
            CrazyAEBaseGui.class,
            new IGuiContainerHandler<CrazyAEBaseGui<?>>() {
                @Override
                @NotNull
                public List<Rect2i> getGuiExtraAreas(@NotNull CrazyAEBaseGui<?> screen) {
                    return screen.getExclusionZones();
                }

                @Override
                @NotNull
                @SuppressWarnings({"rawtypes", "unchecked"})
                public Optional<IClickableIngredient<?>> getClickableIngredientUnderMouse(
                        @NotNull CrazyAEBaseGui<?> screen,
                        double mouseX,
                        double mouseY
                ) {
                    // The screen reports the stack under the cursor together with its bounds, or
                    // null when the cursor is over nothing it tracks.
                    var stackWithBounds = screen.getCrazyStackUnderMouse(mouseX, mouseY);
                    if (stackWithBounds != null) {
                        return makeClickableIngredient(stackWithBounds);
                    } else {
                        return Optional.empty();
                    }
                }
            }
        );

        registration.addGhostIngredientHandler(CrazyAEBaseGui.class, new CrazyGhostIngredientHandler());
    }

    @Override
    public void onRuntimeAvailable(@NotNull IJeiRuntime runtime) {
        jeiRuntime = runtime;
    }

    @Override
    public void onRuntimeUnavailable() {
        jeiRuntime = null;
    }

    private static Optional<IClickableIngredient<?>> makeClickableIngredient(CrazyStackWithBounds s) {
        if (jeiRuntime == null) {
            return Optional.empty();
        }

        // The AE2 helper maps the generic stack to a JEI typed ingredient through the ingredient
        // manager. A null result means JEI has no matching type, so the hover yields nothing.
        var ingredient = GenericEntryStackHelper.stackToIngredient(jeiRuntime.getIngredientManager(), s.stack());
        if (ingredient == null) {
            return Optional.empty();
        }

        // The bounds come from the screen, so JEI uses exactly the rectangle the stack occupies.
        return Optional.of(new ClickableIngredient<>(ingredient, s.bounds()));
    }

    private record ClickableIngredient<T>(ITypedIngredient<T> ingredient, Rect2i area) implements IClickableIngredient<T> {
        @Override
        @NotNull
        public ITypedIngredient<T> getTypedIngredient() {
            return ingredient;
        }

        @Override
        @NotNull
        public Rect2i getArea() {
            return area;
        }
    }
}
