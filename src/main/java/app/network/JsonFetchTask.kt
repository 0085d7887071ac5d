/*
 * Downloads a URL's body, parses it as a JSON object and writes the string under key into
 * responseHolder. It then signals condition while holding lock, so a thread waiting on it wakes.
 * Once a connection is open, the signal sits in the finally block, so it fires whether the read
 * and parse succeed or fail; on failure, responseHolder keeps its previous value.
 */
package app.network

import app.belvera.CrashShieldTracker
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/**
 * Reads a JSON object from [url], stores the value under [key] in [responseHolder]
 * and signals [condition] once the request has finished.
 * */
class JsonFetchTask(
    val url: URL,
    val responseHolder: Ref.ObjectRef<String?>,
    val key: String,
    val lock: ReentrantLock,
    val condition: Condition
) : Runnable {
    override fun run() {
        // Returns without signalling when CrashShieldTracker reports this object as crashing.
        if (CrashShieldTracker.isCrashing(this)) return
        try {
            val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            try {
                try {
                    val text = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    val info = JSONObject(text)
                    // optString yields an empty string, not null, when key is absent.
                    info.optString(key).also {
                        responseHolder.element = it
                    }
                } catch (e: Exception) {
                    e.message
                }
            } finally {
                connection.disconnect()
                lock.lock()
                try {
                    condition.signal()
                } finally {
                    lock.unlock()
                }
            }
        } catch (e: Throwable) {
            CrashShieldTracker.handleThrowable(this, e)
        }
    }
}
