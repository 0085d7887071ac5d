package stream

import app.api.ApiClient
import java.util.concurrent.ConcurrentHashMap

/** The chat requests still running, by request id, as ApiClient registers them. */
object RequestStore {
    /** Typed view of ApiClient.pendingTracks, which only ever holds the running requests. */
    @Suppress("UNCHECKED_CAST")
    val pendingTracks: ConcurrentHashMap<Long, Converter>
        get() = ApiClient.pendingTracks as ConcurrentHashMap<Long, Converter>
}
