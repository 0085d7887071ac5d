/*
 * Type lookup returning the fixed layout id for any item and position.
 */
package mivatia.ai.ui.role.create.ui

import kotlin.jvm.internal.Lambda

class GenderPartAddTypeLambda1(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(
        p1: Any,
        p2: Int
    ): Int = layout
}
