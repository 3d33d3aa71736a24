// Stand-in for Mixin's @Mixin annotation.
package org.spongepowered.asm.mixin;

import java.lang.annotation.*;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface Mixin {
	Class<?>[] value() default {};

	String[] targets() default {};

	int priority() default 1000;

	boolean remap() default true;
}
