package appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import style.DialogStyle

/**
 * Process-wide state read by the launch handling: how many activities have been started and
 * stopped since the process began (the app is in front while [startedCount] exceeds
 * [stoppedCount]), and the style the titled confirm dialogs use. The counters follow the activity
 * lifecycle once [register] has been called with the Application.
 */
object AppGlobals : Application.ActivityLifecycleCallbacks {

    /** Style of the titled [mivatia.ai.base.dialog.SimpleDialog] built by the app. */
    @JvmField
    val defaultDialogMode: DialogStyle = DialogStyle.DEFAULT

    @JvmField
    @Volatile
    var startedCount: Int = 0

    @JvmField
    @Volatile
    var stoppedCount: Int = 0

    @Volatile
    private var registered = false

    /** Registers the lifecycle counters with [application] once; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun register(application: Application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        stoppedCount++
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
