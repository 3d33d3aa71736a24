// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;

public interface IModPlugin {
	ResourceLocation getPluginUid();

	default void registerGuiHandlers(IGuiHandlerRegistration registration) {
	}

	default void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
	}

	default void onRuntimeUnavailable() {
	}
}
