package com.applovin.exoplayer2.a

import android.database.Cursor
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import eventstore.StoreFunction
import metrics.ClientMetrics

/**
 * Continuation whose work is picked by [kind]; built as `v_2(target, first, kind, second)`.
 * - kind 9 (remoteconfig.RealtimeClient's stream start, from i0_2 kind 24): [a] the client,
 *   [b] the installation auth-token task, [c] the installation id task. Once both are complete it
 *   opens the realtime config connection for this app's Firebase project, or fails with the
 *   installation task's error.
 * - kind 7 (datatransport's event store loading the client metrics, androidx/core/view/inputmethod/a.kt
 *   kind 12), as a [StoreFunction] over the cursor of (log_source, reason, events_dropped_count):
 *   [a] the store, [b] the map it fills (log source -> reason -> count), [c] the metrics builder
 *   (com.google.firebase.messaging.v_2), which keeps the built [ClientMetrics] in its field c.
 */
class v_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val kind: Int,
    @JvmField val c: Any?
) : Continuation<List<Task<*>>, Task<HttpURLConnection>>, StoreFunction<Any?, Any?> {

    /** Kind 7: reads every dropped-event row into the map and builds the metrics from it. */
    override fun apply(input: Any?): Any? {
        if (kind != 7) {
            throw UnsupportedOperationException("v_2 kind $kind is not a store function")
        }
        val cursor = input as Cursor
        @Suppress("UNCHECKED_CAST")
        val map = b as MutableMap<Any?, Any?>
        while (cursor.moveToNext()) {
            val logSource = cursor.getString(0)
            val reason = cursor.getInt(1)
            val count = cursor.getLong(2)
            @Suppress("UNCHECKED_CAST")
            val perReason = map.getOrPut(logSource) { HashMap<Int, Long>() } as MutableMap<Int, Long>
            perReason[reason] = (perReason[reason] ?: 0L) + count
        }
        @Suppress("UNCHECKED_CAST")
        val metrics = ClientMetrics(HashMap(map as Map<String, Map<Int, Long>>))
        (c as com.google.firebase.messaging.v_2).c = metrics
        return metrics
    }

    override fun then(completed: Task<List<Task<*>>>): Task<HttpURLConnection> {
        if (kind != 9) {
            throw UnsupportedOperationException("v_2 kind $kind has no work here yet")
        }
        val tokenTask = b as Task<*>
        val idTask = c as Task<*>
        if (!tokenTask.isSuccessful) {
            return Tasks.forException(
                FirebaseException(
                    "Firebase Installations failed to get installation auth token for config update listener connection.",
                    tokenTask.exception ?: IOException("no token")
                )
            )
        }
        if (!idTask.isSuccessful) {
            return Tasks.forException(
                FirebaseException(
                    "Firebase Installations failed to get installation ID for config update listener connection.",
                    idTask.exception ?: IOException("no id")
                )
            )
        }
        return try {
            Tasks.forResult(openConnection(idTask.result as String, tokenTask.result.toString()))
        } catch (e: IOException) {
            Tasks.forException(FirebaseException("Failed to open HTTP stream connection", e))
        }
    }

    /** Opens the realtime stream of the default Firebase app's project (Remote Config's public endpoint). */
    private fun openConnection(installationId: String, installationToken: String): HttpURLConnection {
        val options = FirebaseApp.getInstance().options
        val url = URL(
            "https://firebaseremoteconfigrealtime.googleapis.com/v1/projects/" +
                options.gcmSenderId + "/namespaces/firebase:streamFetchInvalidations"
        )
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("X-Goog-Api-Key", options.apiKey)
        connection.setRequestProperty("X-Goog-Firebase-Installations-Auth", installationToken)
        connection.setRequestProperty("X-Google-GFE-Can-Retry", "yes")
        connection.setRequestProperty("X-Accept-Response-Streaming", "true")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept", "application/json")
        val body = org.json.JSONObject()
            .put("project", options.gcmSenderId)
            .put("namespace", "firebase")
            .put("appId", options.applicationId)
            .put("appInstanceId", installationId)
            .toString()
        connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        return connection
    }
}
