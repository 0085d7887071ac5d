package activitylisten

import android.app.Activity

/** Told about an activity by an ActivityWatcher (null when there is none). */
fun interface ActivityListener {
    fun onActivity(activity: Activity?)
}
