package listener

import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import observer.ViewTraversal

/**
 * Observes clicks on a view through its accessibility delegate (the view's own click listener is
 * left as it is): each click is logged with the view's text and the activity it belongs to.
 */
object ClickListenerBinder {
    @JvmStatic
    fun attach(view: View, rootView: View, activityName: String) {
        view.setAccessibilityDelegate(ClickDelegate(rootView, activityName))
    }

    private class ClickDelegate(val rootView: View, val activityName: String) : View.AccessibilityDelegate() {
        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            super.sendAccessibilityEvent(host, eventType)
            if (eventType == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                Log.d("ClickListenerBinder", "click '${ViewTraversal.textOf(host)}' in $activityName")
            }
        }
    }
}
