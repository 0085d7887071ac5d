package activitywatch

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.tasks.DispatchTask

/** Hands activities to its callback on the main thread (DispatchTask kind 15). */
class ActivityWatcher(val callback: activitylisten.ActivityListener) {
    private val handler = Handler(Looper.getMainLooper())

    fun post(activity: Activity?) {
        handler.post(DispatchTask(15, this, activity))
    }
}
