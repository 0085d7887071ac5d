package crash

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import settings.SettingsProvider
import java.util.concurrent.Callable

/**
 * The job [CrashController.backgroundWorker] runs for an uncaught exception: [throwable] thrown on
 * [thread] at [timeMillis], handled with the settings of [settingsProvider]. It keeps the crash on
 * [controller] as its last fatal crash; the returned Task completes once that is done.
 */
class UncaughtExceptionTask(
    @JvmField val controller: CrashController,
    @JvmField val timeMillis: Long,
    @JvmField val throwable: Throwable,
    @JvmField val thread: Thread,
    @JvmField val settingsProvider: SettingsProvider,
) : Callable<Task<Void?>> {

    override fun call(): Task<Void?> {
        controller.lastFatal = this
        return Tasks.forResult(null)
    }
}
