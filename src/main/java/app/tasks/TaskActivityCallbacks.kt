package app.tasks

import android.app.Activity
import android.app.Application
import android.os.Bundle
import lifecycle.ActivityTracker

/**
 * The app's activity-lifecycle callbacks, registered once in the Application's onCreate. Kind 0
 * (the only kind in use) is the app's hub: it forwards every callback to [ActivityTracker], which
 * is registered through this hub instead of on its own. If the tracker was already registered
 * elsewhere (e.g. by an initializer that ran earlier), the hub does not forward, so the tracker
 * never sees a callback twice.
 */
class TaskActivityCallbacks(val kind: Int) : Application.ActivityLifecycleCallbacks {

    /** Whether this instance delivers the callbacks to [ActivityTracker]. */
    private val forwardToTracker: Boolean = kind == 0 && claimTracker()

    private fun claimTracker(): Boolean = synchronized(ActivityTracker) {
        if (ActivityTracker.registered) {
            false
        } else {
            ActivityTracker.registered = true
            true
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (forwardToTracker) ActivityTracker.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        if (forwardToTracker) ActivityTracker.onActivityStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (forwardToTracker) ActivityTracker.onActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (forwardToTracker) ActivityTracker.onActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        if (forwardToTracker) ActivityTracker.onActivityStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (forwardToTracker) ActivityTracker.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (forwardToTracker) ActivityTracker.onActivityDestroyed(activity)
    }
}
