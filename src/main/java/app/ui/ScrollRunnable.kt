/*
 * Runnable that smooth-scrolls a NestedScrollView to the offset held in a shared IntRef, read when
 * it runs.
 */
package app.ui

import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

class ScrollRunnable(
    val view: View,
    val targetY: Ref.IntRef
) : Runnable {
    override fun run() {
        (view as NestedScrollView).smoothScrollTo(0, targetY.element, 100)
    }
}
