/*
 * Tracks the app's activities through Application.ActivityLifecycleCallbacks, and callbacks only
 * arrive once this object is registered with the Application. It keeps every activity created and
 * not yet destroyed, the one most recently created, started or resumed, and the one that is
 * resumed now. resumedActivity is cleared when the current activity pauses, stops or is destroyed,
 * and whenever another activity is created or started. currentActivity is cleared only when the
 * list becomes empty.
 */
package com.lanbelor.ads.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

@SuppressLint("StaticFieldLeak")
object ActivityLifeAware : Application.ActivityLifecycleCallbacks {

    init {
        // The observer is added the first time this object is accessed, and its foreground and
        // background handlers do nothing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            private fun onAppForeground() {
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            private fun onAppBackground() {
            }

        })
    }

    var resumedActivity: Activity? = null

    var currentActivity: Activity? = null

    /**
     * Activities are held here until their onActivityDestroyed arrives.
     */
    val activities: ArrayList<Activity> = arrayListOf()


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
        currentActivity = activity
        // A freshly created activity is current but not yet resumed.
        resumedActivity = null
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        // Destroying an activity that is not current leaves resumedActivity unchanged.
        if (currentActivity == activity) {
            resumedActivity = null
        }
        if (activities.isEmpty()) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Pausing a non-current activity is ignored. For example, if B was started over A, A's
        // later pause does not clear B's state.
        if (currentActivity == activity) {
            resumedActivity = null
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        resumedActivity = activity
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

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

}
