// Stand-in for AE2's @GuiSync.
package appeng.menu.guisync;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface GuiSync {
	int value();
}
