// Stand-in for JEI's @JeiPlugin annotation.
package mezz.jei.api;

import java.lang.annotation.*;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface JeiPlugin {
}
