package remoteconfig

import com.android.billingclient.api.i0_2
import java.util.Date
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * The realtime config connection: while listeners are registered and the app is in the
 * foreground, i0_2 kind 24 opens the stream (after the backoff window of the stored retry
 * metadata); scheduleRetry() tries again after [RETRY_DELAY_MS] while retries remain.
 */
class RealtimeClient(
    @JvmField val installations: Any,
    @JvmField val executor: Executor
) {
    @JvmField val metadataClient = MetadataClient()
    @JvmField val clock = Clock()
    @JvmField val listeners: MutableSet<Any> = LinkedHashSet()
    @Volatile @JvmField var isInBackground: Boolean = false
    @Volatile @JvmField var isRealtimeDisabled: Boolean = false
    @Volatile @JvmField var retriesRemaining: Int = MAX_RETRIES

    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @Synchronized
    fun canMakeRequest(): Boolean =
        listeners.isNotEmpty() && !isInBackground && !isRealtimeDisabled && retriesRemaining > 0

    @Synchronized
    fun scheduleRetry() {
        if (retriesRemaining <= 0) return
        retriesRemaining--
        scheduler.schedule(i0_2(this, 24), RETRY_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    /** The stored retry state of the realtime connection. */
    class MetadataClient {
        @Volatile
        private var retryMetadata = RetryMetadata(Date(0L))

        fun getRetryMetadata(): RetryMetadata = retryMetadata

        fun setRetryMetadata(metadata: RetryMetadata) {
            retryMetadata = metadata
        }
    }

    /** Until when no new connection may be opened. */
    class RetryMetadata(@JvmField val backoffEndTime: Date)

    /** Wall-clock time. */
    class Clock {
        fun currentTimeMillis(): Long = System.currentTimeMillis()
    }

    companion object {
        const val MAX_RETRIES = 8
        const val RETRY_DELAY_MS = 5_000L
    }
}
