/*
 * A runtime-readable annotation holding one string value with an empty default.
 */
package app.net.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Url {
    String value() default "";
}
