/*
 * One Runnable whose untyped fields are cast according to kind, and a mismatch throws
 * ClassCastException. Kind 0 runs work inside the event store's critical section and checks
 * connectivity. Offline, it reschedules the event for the next attempt and commits a transaction.
 * Online, it logs the event and updates its state. A SynchronizationException also reschedules.
 * The completion runnable runs on every path. Any other kind passes its fields to
 * ToastHelper.show.
 */
package app.sync

import android.content.Context
import android.net.ConnectivityManager
import com.applovin.exoplayer2.g.e.n_2
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import kotlin.jvm.functions.Function0
import eventstore.SqlEventStore as SqlEventStorage
import toast.ToastHelper
import runtime.DeliveryContext as UploadContext

class SyncTask(owner: Any?, data: Any?, attempt: Int, callback: Any?, type: Int) : Runnable {

    val target = owner
    val payload = data
    val retryCount = attempt
    val extra = callback
    val kind = type

    override fun run() {
        when (kind) {
            0 -> {
                val db: AdLogger = target as AdLogger
                val t: UploadContext = payload as UploadContext
                val priority: Runnable = extra as Runnable

                val backend = db.workScheduler
                val source = db.guard

                try {
                    val database = db.eventStorage
                    val work = androidx.core.view.inputmethod.a(database, 10)
                    (source as SqlEventStorage).runCriticalSection(work)
                    val connectivityManager = db.context
                        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    val networkInfo = connectivityManager.activeNetworkInfo
                    // With no active network, or a network that is not connected, the event is
                    // deferred rather than sent.
                    val isConnected = networkInfo != null && networkInfo.isConnected
                    if (!isConnected) {
                        val store = source as SqlEventStorage
                        val events = store.getDb()
                        store.retryIfDbLocked(androidx.core.view.inputmethod.a(events, 15), n_2(14))
                        try {
                            // The attempt number goes up by one, so a task run with retryCount 2
                            // schedules attempt 3.
                            backend.schedule(t, retryCount + 1, false)
                            // The transaction is marked successful only if schedule returns;
                            // finally ends it either way.
                            events.setTransactionSuccessful()
                        } finally {
                            events.endTransaction()
                        }
                    } else {
                        db.logAndUpdateState(t, retryCount)
                    }
                } catch (e2: SynchronizationException) {
                    backend.schedule(t, retryCount + 1, false)
                } finally {
                    priority.run()
                }
            }
            else -> {
                val context: Context = target as Context
                val tag: CharSequence = payload as CharSequence
                val block: Function0<Unit> = extra as Function0<Unit>

                // retryCount is passed as the third argument to show.
                ToastHelper.show(context, tag, retryCount, block)
            }
        }
    }
}
