/*
 * Replays a stored string resource as a streamed chat reply, feeding tokens with running offsets
 * to a ChatCallback. search drives the stream, and convert stops it through the shared interrupted
 * flag and by clearing callback.
 */
package app.mapper

import android.content.Context
import app.api.ApiClient
import appcontext.AppContextProvider
import app.conversation.db.LogUtils
import callback.ChatCallback
import com.renrafen.lib.net.NetUtil
import text.segment.TextTokenizer
import mivatia.ai.arch.net.chat.error.NetworkException
import mivatia.ai.engine.token.TokenType
import java.io.IOException
import java.util.Locale
import stream.Converter

class RequestTrack(
    var callback: ChatCallback?,
    val sessionId: Long
) : Converter {

    /**
     * Set only by convert; once it is true, search sends no further progress, success or error
     * callbacks.
     */
    var interrupted = false

    // Streams the text resource "a<depth>" token by token to the callback.
    suspend fun search(context: Context, depth: Int) {
        callback?.onTick(sessionId)
        try {
            if (!NetUtil.hasNetWork(AppContextProvider.getAppContext())) throw NetworkException()

            // getIdentifier returns 0 when no such resource exists, so getString then throws and
            // the error path runs.
            val id = context.resources.getIdentifier(
                "a$depth",
                "string",
                context.packageName
            )
            val rawText = context.getString(id)

            val buffer = StringBuilder()
            // Running character count; for the tokens "Hi", " " and "there" the progress ranges
            // are 0–2, 2–3 and 3–8.
            var offset = 0

            val consumer: suspend (String) -> Unit = { token ->
                if (!interrupted) {
                    buffer.append(token)
                    val tokenLen = token.length
                    offset += tokenLen
                    callback?.onProgress(token, buffer.toString(), offset - tokenLen.toLong(), offset.toLong())
                    // Whitespace tokens are sent without the 100 ms pause.
                    if (token.isNotBlank()) Thread.sleep(100)
                }
            }

            TextTokenizer(TokenType.WORD, Locale.ENGLISH).tokenize(rawText, consumer)

            if (!interrupted) {
                callback?.onSuccess(buffer.toString())
                callback?.onStage(0)
            }
        } catch (e: Exception) {
            if (!interrupted) {
                // Any failure while offline, and any IOException, is reported as NetworkException;
                // other exceptions pass through unchanged.
                val reported = when {
                    !NetUtil.hasNetWork(AppContextProvider.getAppContext()) || e is IOException -> NetworkException()
                    else -> e
                }
                callback?.onError(reported, -1)
                callback?.onStage(1)
            }
        } finally {
            ApiClient.pendingTracks.remove(sessionId)
        }
    }

    override suspend fun convert() {
        LogUtils.log(this, "interrupt", 4)
        // The flag is set before callback is cleared, so the later checks in search skip all
        // reporting.
        interrupted = true
        callback?.onStage(2)
        callback = null
        ApiClient.pendingTracks.remove(sessionId)
    }
}
