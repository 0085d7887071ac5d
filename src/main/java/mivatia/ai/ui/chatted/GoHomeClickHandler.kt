/*
 * Handles a click by logging the chatted_empty_click event and asking the nearest HomeNavigator to
 * go home.
 */
package mivatia.ai.ui.chatted

import analytics.EventTracker
import app.main.HomeNavigator
import com.drake.brv.BindingAdapter

class GoHomeClickHandler(private val chattedFragment: ChattedFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, position: Int) {
        EventTracker.trackEventChecked("chatted_empty_click", null)
        // Checks the parent fragment, then the grandparent, then the hosting activity, and the
        // first match wins; if none matches, the click is only logged.
        val gHome = when {
            chattedFragment.parentFragment is HomeNavigator -> chattedFragment.parentFragment as? HomeNavigator
            chattedFragment.parentFragment?.parentFragment is HomeNavigator -> chattedFragment.parentFragment?.parentFragment as? HomeNavigator
            chattedFragment.activity is HomeNavigator -> chattedFragment.activity as? HomeNavigator
            else -> null
        }
        gHome?.goHome(true)
    }
}
