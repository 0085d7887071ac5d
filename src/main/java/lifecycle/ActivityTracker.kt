package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import java.lang.ref.WeakReference

/**
 * Follows the app's activities through Application.ActivityLifecycleCallbacks: which one is in
 * front (the last created, started or resumed that is still alive), whether any is visible, and
 * when an activity was last resumed and paused. Activities are held weakly, so tracking never
 * keeps one alive. Callbacks arrive on the main thread; the values are safe to read anywhere.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /** Whether these callbacks are registered with the Application; see [register]. */
    @JvmField
    @Volatile
    var registered: Boolean = false

    /** The activity in front, or null when none is alive. */
    @JvmField
    @Volatile
    var activityRef: WeakReference<Activity>? = null

    /** Live activities in creation order; touched only from the main thread. */
    private val liveActivities = ArrayList<WeakReference<Activity>>()

    private var startedCount = 0

    /** SystemClock.elapsedRealtime() of the last onResume, 0 before any. */
    @Volatile
    var resumedAt: Long = 0L
        private set

    /** SystemClock.elapsedRealtime() of the last onPause, 0 before any. */
    @Volatile
    var pausedAt: Long = 0L
        private set

    // Callers name the front activity reference in several ways; each is [activityRef].

    val currentActivity: WeakReference<Activity>? get() = activityRef

    val currentActivityRef: WeakReference<Activity>? get() = activityRef

    val topActivity: WeakReference<Activity>? get() = activityRef

    val topActivityRef: WeakReference<Activity>? get() = activityRef

    /** The activity in front, or null. */
    val activity: Activity? get() = activityRef?.get()

    fun currentActivity(): Activity? = activityRef?.get()

    /** True while at least one activity is started, i.e. the app is visible. */
    val isForeground: Boolean get() = startedCount > 0

    @JvmStatic
    fun getInstance(): ActivityTracker = this

    /** Registers the callbacks with [application] once; later calls do nothing. */
    @JvmStatic
    @Synchronized
    fun register(application: Application) {
        if (!registered) {
            application.registerActivityLifecycleCallbacks(this)
            registered = true
        }
    }

    private fun bringToFront(activity: Activity) {
        if (activityRef?.get() !== activity) {
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        liveActivities.add(WeakReference(activity))
        bringToFront(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        bringToFront(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedAt = SystemClock.elapsedRealtime()
        bringToFront(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        pausedAt = SystemClock.elapsedRealtime()
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /** A destroyed front activity hands the front to the newest activity still alive. */
    override fun onActivityDestroyed(activity: Activity) {
        liveActivities.removeAll { it.get().let { live -> live == null || live === activity } }
        if (activityRef?.get().let { it == null || it === activity }) {
            activityRef = liveActivities.lastOrNull()
        }
    }
}
