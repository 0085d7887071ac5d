/*
 * Two-argument function that ignores its arguments and always returns its stored layout.
 */
package mivatia.ai.ui.views.gallery.preview

import kotlin.jvm.internal.Lambda

internal class DotHelperAddTypeLayout1(private val layout: Int) : Lambda<Int>(2),
    (Any, Int) -> Int {
    override fun invoke(p: Any, i: Int): Int {
        return layout
    }
}
