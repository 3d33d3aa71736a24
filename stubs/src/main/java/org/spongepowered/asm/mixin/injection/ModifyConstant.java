// Stand-in for Mixin's @ModifyConstant annotation.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface ModifyConstant {
	String[] method() default {};

	Constant[] constant() default {};

	boolean remap() default true;
}
