package config

import android.content.Context
import speech.SpeechClient
import transfer.SpeechCallback

/**
 * Client settings shared by the holders of one [app.sdk.SdkManager] ([appKey] is set when the
 * manager is created), and its speech recognition: [start] listens for [SpeechCallback]'s events,
 * [stop] ends listening with the result of what was heard.
 */
class Config {
    @JvmField
    var appKey: String? = null

    private val client = SpeechClient()

    fun start(context: Context, callback: SpeechCallback) {
        client.packageName = context.packageName
        client.start(context, callback)
    }

    fun stop() {
        client.stop()
    }
}
