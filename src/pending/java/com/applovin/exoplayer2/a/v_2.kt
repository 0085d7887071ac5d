package com.applovin.exoplayer2.a

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Continuation whose work is picked by [kind]; built as `v_2(target, first, kind, second)`.
 * - kind 9 (remoteconfig.RealtimeClient's stream start, from i0_2 kind 24): [a] the client,
 *   [b] the installation auth-token task, [c] the installation id task. Once both are complete it
 *   opens the realtime config connection for this app's Firebase project, or fails with the
 *   installation task's error.
 * Other kinds (androidx/core/view/inputmethod/a.kt's kind 7) are added with their caller.
 */
class v_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val kind: Int,
    @JvmField val c: Any?
) : Continuation<List<Task<*>>, Task<HttpURLConnection>> {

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
