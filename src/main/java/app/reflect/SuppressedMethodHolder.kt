/*
 * Looks up Throwable's public addSuppressed(Throwable) method once by reflection, at first access
 * of this object, and keeps it for later calls.
 */
package app.reflect

import java.lang.reflect.Method

object SuppressedMethodHolder {

    @JvmField
    val addSuppressedMethod: Method? =
        Throwable::class.java.methods.firstOrNull {
            // The match requires exactly one parameter of type Throwable. If no such method
            // exists, the field stays null.
            it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
        }

    init {
        // The result of this lookup is not kept.
        Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }
}
