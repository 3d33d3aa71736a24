// Stand-in for Mixin's @ModifyConstant annotation: replaces a constant in the target; nothing applies it here.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ModifyConstant {
    String[] method() default {};

    Constant[] constant() default {};

    boolean remap() default true;
}
