package indexing

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * App indexing state: whether the server enabled indexing for this app (i0_2 kind 5 sets it from
 * the app_indexing_session response), the device session id sent with the check, the worker that
 * indexes the screens, and whether a session check is running.
 */
object AppIndexingManager {
    @JvmField
    val isAppIndexingEnabled = AtomicBoolean(false)

    @JvmStatic
    @Volatile
    var deviceSessionId: String? = null

    @JvmStatic
    var appIndexingLogger: IndexingWorker? = null

    @JvmStatic
    @Volatile
    var isCheckingSession: Boolean = false

    /** The device session id, created on first use and kept until indexing is turned off. */
    @JvmStatic
    @Synchronized
    fun currentDeviceSessionId(): String =
        deviceSessionId ?: UUID.randomUUID().toString().also { deviceSessionId = it }
}
