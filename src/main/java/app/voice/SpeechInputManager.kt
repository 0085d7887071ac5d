/*
 * One class that fills several callback roles. It builds a Profile from a Me-request JSON reply,
 * closes converted response bodies, returns icon colors and wraps text as SpeechInput. Its main
 * job is relaying speech events. The companion keeps shared state: a SpeechClient created once,
 * the current outer speech callback, a clipboard manager, and one instance per role.
 * startListening creates the client on first use, stores the caller's callback, then starts the
 * client with this manager as its callback. Each relay method forwards an event to the stored
 * callback only while the voice input dialog is not canceled.
 */
package app.voice

import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.util.Log

import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.h0_2
import com.facebook.internal.n0_2

import converter.ResponseConverter

import dialog.DialogIconResProvider

import icon.IconResProvider

import app.conversation.db.LogUtils

import okhttp3.ResponseBody as r0_2

import org.json.JSONObject

import transfer.SpeechCallback
import speech.SpeechClient

import speechinput.SpeechInput
import speechinput.SpeechInputFactory

import mivatia.ai.ui.chat.input.VoiceInputDialogFragment
import mivatia.ai.R

class SpeechInputManager : n0_2, ResponseConverter, IconResProvider, DialogIconResProvider, SpeechInputFactory,
    SpeechCallback {

    companion object {
        const val defaultMode = 0

        @JvmField
        var instance: SpeechInputManager? = null

        @JvmField
        var clipboardManager: ClipboardManager? = null

        @JvmField
        var config: SpeechClient? = null

        /** The shared speech client ([config]) as the voice input screens read it. */
        val speechRecognizer: SpeechClient?
            get() = config

        /**
         * The text filter of the rendering chain when NSFW content is allowed (richtext.FilterStage):
         * the text passes unchanged; app.selection.SensitiveWordFilter is used otherwise.
         */
        @JvmField
        val placeholderF: app.selection.TextFilter = object : app.selection.TextFilter {
            override fun filter(text: String) = app.selection.TextFilter.Result(text, false)
        }

        @JvmField
        var speechCallback: SpeechCallback? = null

        // Shared instances, one for each role this class serves.
        @JvmField
        val profileCallback = SpeechInputManager()

        @JvmField
        val responseConverter = SpeechInputManager()

        @JvmField
        val iconProvider = SpeechInputManager()

        @JvmField
        val inputFactory = SpeechInputManager()

        @JvmField
        val speechManager = SpeechInputManager()

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context) : SpeechInputManager {
            // Synchronized on the companion, so concurrent first calls create one instance.
            if (instance == null) {
                instance = SpeechInputManager(context)
            }
            return instance as SpeechInputManager
        }
    }

    constructor()

    constructor(context: Context) {
        // Assigns the companion field, not a per-instance one.
        clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    }

    override fun a(jsonObject: JSONObject?) {
        val id: String? = jsonObject?.optString("id")
        // A null response ends here with a warning and no profile change.
        if (jsonObject == null || id == null) {
            Log.w(Profile.n, "No user ID returned on Me request")
            return
        }
        val link: String? = jsonObject.optString("link")
        // With a null fallback, a missing picture key yields a null picture URI.
        val picture: String? = jsonObject.optString("profile_picture", null)
        val profile = Profile(
            id,
            jsonObject.optString("first_name"),
            jsonObject.optString("middle_name"),
            jsonObject.optString("last_name"),
            jsonObject.optString("name"),
            if (link != null) Uri.parse(link) else null,
            if (picture != null) Uri.parse(picture) else null
        )
        h0_2.e.o().a(profile, true)
    }

    override fun g(exception: FacebookException?) {
        // The exception is only logged; no profile is set.
        Log.e(Profile.n, "Got unexpected exception: $exception")
    }

    // Speech events are forwarded only while the voice input dialog has not been canceled.
    override fun onError(error: Int) {
        val s = "onError $error"
        LogUtils.log(this, s,4)
        speechCallback?.apply {
            // The canceled flag is read when each event arrives, so events after a cancel are
            // dropped.
            if(!VoiceInputDialogFragment.isCanceled.get())
            onError(error)
        }
    }

    override fun onResults(results: List<*>) {
        // On an empty list, firstOrNull makes the log show null instead of throwing.
        val s = "onSpeechPartialResults: ${results.firstOrNull()}"
        LogUtils.log(this, s,4)
        speechCallback?.apply {
            if(!VoiceInputDialogFragment.isCanceled.get())
            onResults(results)
        }
    }

    override fun onProgress(rmsdB: Float) {
        speechCallback?.apply {
            if(!VoiceInputDialogFragment.isCanceled.get())
            onProgress(rmsdB)
        }
    }

    override fun onMessage(result: String) {
        LogUtils.log(this, "onSpeechResult $result",4)
        speechCallback?.apply {
            if(!VoiceInputDialogFragment.isCanceled.get())
            onMessage(result)
        }
    }

    override fun onSpeechStart() {
        speechCallback?.apply {
            if(!VoiceInputDialogFragment.isCanceled.get())
            onSpeechStart()
        }
    }

    override fun onFinish() {
        speechCallback?.apply {
            if(!VoiceInputDialogFragment.isCanceled.get())
            onFinish()
        }
    }

    override fun newSpeechInput(input: String): SpeechInput {
        // Wraps the text with the flag false.
        val b = SpeechInput(input, false)
        return b
    }

    /**
     * Returns a color resource as the icon id.
     */
    override fun getIconResId(): Int? {
        return R.color.white_70
    }

    override fun getDialogIconResId(): Int? {
        return R.color.color_86A0F1
    }

    fun startListening(context: Context, speechCallback: SpeechCallback) {
        // The outer check skips the lock once the client exists; the inner check stops a racing
        // thread from creating a second client.
        if (config == null) {
            synchronized(this) {
                if (config == null) {
                    val client = SpeechClient()
                    // The client is tagged with the caller's package name.
                    client.packageName = context.packageName
                    config = client
                }
            }
        }

        val client = config

        if (client != null) {
            // The callback is stored before start, so events raised during start reach it.
            Companion.speechCallback = speechCallback
            client.start(context, this)
        }
    }

    /**
     * Closes the value as a ResponseBody and returns null; any other type fails the cast.
     */
    override fun convert(value: Any?): Any? {
        (value as r0_2).close()
        return null
    }

}
