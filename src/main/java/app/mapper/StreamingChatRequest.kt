/*
 * Streams a chat reply from an HTTP POST and passes it to a ChatCallback as it arrives.
 * sendJsonRequest builds a client from the shared one with its own timeouts, reads the response
 * body in chunks, decodes only whole UTF-8 sequences, and reports each piece with its running
 * offset. convert sets the stopped flag and drops the callback, which ends the read loop and
 * silences later reports. Failures become NetworkException when the device is offline or on I/O
 * errors.
 */
package app.mapper

import callback.ChatCallback
import app.api.ApiClient
import appcontext.AppContextProvider
import app.conversation.db.LogUtils
import app.login.AuthManager
import app.network2.NetRequestBuilder
import com.renrafen.lib.net.NetManager
import com.renrafen.lib.net.NetUtil
import com.renrafen.lib.net.Params
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import mivatia.ai.arch.net.chat.error.NetworkException
import app.chat.error.ServerExceptionFactory as ServerException
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import stream.Converter

class StreamingChatRequest(private var callback: ChatCallback?, private val requestId: Long) :
    Converter {
    private val charset = Charset.forName("UTF-8")
    /**
     * Written by convert and read by the read loop; once true, sendJsonRequest reports neither
     * success nor error.
     */
    private var stopped: Boolean = false;

    override suspend fun convert() {
        stopped = true
        callback?.onStage(2)
        // Clearing the callback makes every later callback?.call in sendJsonRequest a no-op.
        callback = null
    }

    suspend fun sendJsonRequest(
        url: String,
        params: Params?,
        mode: Int,
        builder: NetRequestBuilder
    ) {
        callback?.onTick(requestId)
        try {
            val sharedClient = NetManager.getInstance().sharedHttpClient
            val repairClient = sharedClient.newBuilder()
            val client =
                repairClient
                    .connectTimeout(builder.startTime, TimeUnit.MILLISECONDS)
                    .readTimeout(builder.retryCount, TimeUnit.MILLISECONDS)
                    .writeTimeout(builder.lastUpdateTime, TimeUnit.MILLISECONDS)
                    .build()
            val headers: Headers = builder.buildHeaders(mode)
            val jsonBody = builder.buildQuery(params, mode)
            val request = Request.Builder()
                .headers(headers)
                .url(url)
                .post(jsonBody.toRequestBody(("application/json").toMediaTypeOrNull()))
                .build()

            val call = client.newCall(request)
            val re = FirebasePerfOkHttpClient.execute(call)
            val ins = re.body!!.source()
            val buffer = Buffer()
            val sb = StringBuilder()
            // Counts decoded characters, not bytes. For example, chunks "ab" then "c" are reported
            // as ranges 0–2 and 2–3.
            var offset = 0L;
            val complete = run {
                while (!ins.exhausted() && !stopped) {
                    ins.read(buffer, Long.MAX_VALUE)
                    val count = completeUtf8Length(buffer)
                    // A buffer holding only part of a multi-byte character keeps those bytes and
                    // waits for the next read to complete them.
                    if (count == 0L) continue
                    val output: String = buffer.readString(count, charset)
                    sb.append(output)
                    // A first chunk that parses as JSON is an error reply from the server
                    if (offset == 0L) {
                        // If the first chunk is not JSON, or lacks msg or code, a JSONException is
                        // thrown, swallowed, and streaming carries on.
                        try {
                            val jo = JSONObject(output)
                            val msg = jo.getString("msg")
                            val code = jo.getInt("code")
                            AuthManager.onRequestResult(code)
                            try {
                                re.close()
                            } catch (e: Exception) {
                                LogUtils.m(this, "request")
                            }
                            // The returned exception is thrown after run ends, so the success
                            // callbacks below are skipped.
                            return@run ServerException.create(
                                code, msg
                            )
                        } catch (e: JSONException) {
                        }
                    }
                    callback?.onProgress(
                        output,
                        sb.toString(),
                        offset,
                        offset + output.length
                    )
                    offset += output.length
                }
                // A stop during the stream skips both onSuccess and stage 0, because convert
                // already reported stage 2.
                if (!stopped) {
                    callback?.onSuccess(sb.toString())
                    callback?.onStage(0)
                }
                null
            }
            if (complete != null) {
                throw complete
            }
            try {
                re.close()
            } catch (e: Exception) {
                LogUtils.m(this, "request")
            }
        } catch (e: Exception) {
            if (!stopped) {
                var exc = e
                val hasNet = NetUtil.hasNetWork(AppContextProvider.appContext())
                // The offline check comes first, so any exception raised while offline is reported
                // as NetworkException.
                if (!hasNet || exc is IOException) {
                    exc = NetworkException()
                }
                callback?.onError(exc, -1)
                callback?.onStage(1)
            }
        } finally {
            // Runs on success, on failure and after a stop, so the request id is always removed.
            ApiClient.pendingTracks.remove(requestId)
        }
    }

    /**
     * Returns how many leading bytes form complete UTF-8 sequences. It steps back over up to three
     * continuation bytes (10xxxxxx) to reach the lead byte, then checks whether the full sequence
     * is present. Example: bytes 61 E4 B8 (size 3) give lead E4 at index 1, which needs 3 bytes
     * but only 2 remain, so it returns 1.
     */
    private fun completeUtf8Length(buffer: Buffer): Long {
        val size = buffer.size
        var i = size - 1
        var back = 0
        while (i >= 0 && back < 3 && (buffer[i].toInt() and 0xC0) == 0x80) {
            i--
            back++
        }
        // An empty buffer returns 0; a buffer of only continuation bytes is returned whole.
        if (i < 0) return size
        val lead = buffer[i].toInt() and 0xFF
        val need = when {
            lead >= 0xF0 -> 4
            lead >= 0xE0 -> 3
            lead >= 0xC0 -> 2
            else -> 1
        }
        return if (size - i < need) i else size
    }
}
