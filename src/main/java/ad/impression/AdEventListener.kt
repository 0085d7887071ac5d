package ad.impression

import android.view.View

/**
 * The task a click tracker ([viewtracker.AdViewHolder]) runs for one ad view: [onAction] on each
 * tap, then [onViewReady] with the view when [isEnabled] says the task wants the click performed;
 * [onStart]/[onStop] when the view is attached to / detached from its window.
 */
interface AdEventListener {
    fun onAction()

    fun isEnabled(): Boolean

    fun onStart()

    fun onStop()

    fun onViewReady(view: View)
}
