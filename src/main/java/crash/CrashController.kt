package crash

import com.google.android.gms.tasks.TaskCompletionSource

/**
 * Crash reporting of the app: its job queue [backgroundWorker] and its [reportQueue].
 * [unsentReportsHandled] completes once the reports left from earlier runs were sent or dropped.
 */
class CrashController(
    @JvmField val backgroundWorker: BackgroundWorker,
    @JvmField val reportQueue: ReportQueue,
) {
    @JvmField
    val unsentReportsHandled = TaskCompletionSource<Void?>()

    /** Completes with the app settings (an app.settings.AppSettings) once loaded; null when none could be loaded. */
    @JvmField
    val settings = TaskCompletionSource<Any?>()

    /** The last uncaught exception handed to the crash reporter (see UncaughtExceptionTask). */
    @Volatile
    @JvmField
    var lastFatal: UncaughtExceptionTask? = null

    /** True once the cached reports are being sent. */
    @Volatile
    @JvmField
    var sendingReports = false

    companion object {
        /** Marks [controller] as sending its cached reports (called right before they are sent). */
        @JvmStatic
        fun prepareSending(controller: CrashController) {
            controller.sendingReports = true
        }
    }
}
