package appevents

import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app session across activities: the current session, how many activities are in the
 * foreground, the app id the session is reported under, and the pending deactivation task
 * (i0_2 kind 7 ends the session when no activity came back).
 */
object ActivitySessionTracker {
    @JvmStatic
    var currentSession: SessionData? = null

    @JvmField
    val foregroundCount = AtomicInteger(0)

    @JvmStatic
    var appId: String? = null

    @JvmField
    val lock = Any()

    @JvmStatic
    var currentTask: ScheduledFuture<*>? = null
}
