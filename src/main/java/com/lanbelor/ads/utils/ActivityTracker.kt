/*
 * Tracks live activities through the process-wide lifecycle callbacks, keeping them in creation
 * order plus two pointers: currentActivity follows the latest create, start or resume, and
 * resumedActivity holds an activity only from its onResume until a pause, stop or destroy of the
 * current activity.
 */
package com.lanbelor.ads.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.ProcessLifecycleOwner
import com.lanbelor.ads.utils.ProcessLifeObserver as ActivityLifeAware

object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Set by SdkContentProvider before it registers the callbacks, so registration happens once
     * per process.
     */
    var registered: Boolean = false
    val activities = ArrayList<Activity>()

    // 最近一次 onCreate/onStart/onResume 的Activity
    var currentActivity: Activity? = null

    // 最后一个onResume的Activity
    var resumedActivity: Activity? = null

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(ActivityLifeAware())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        currentActivity = activity
        // Example: with A resumed, creating B makes B current and clears resumedActivity; A's
        // later onPause then changes nothing because A is no longer current.
        resumedActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (currentActivity == activity) {
            resumedActivity = null
        }

        // The current pointer survives the destruction of other activities and is cleared only
        // when the list empties.
        if (activities.isEmpty()) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity == activity) {
            resumedActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        resumedActivity = null
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == activity) {
            resumedActivity = null
        }
    }
}
