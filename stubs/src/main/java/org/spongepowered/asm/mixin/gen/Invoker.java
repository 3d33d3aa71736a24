// Stand-in for Mixin's @Invoker annotation.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.*;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface Invoker {
	String value() default "";

	boolean remap() default true;
}
