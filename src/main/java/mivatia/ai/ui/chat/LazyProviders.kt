package mivatia.ai.ui.chat

import android.content.Intent
import android.speech.RecognizerIntent
import launcher.CoroutineLauncher

/**
 * Lazy values of [ChatDetailActivity]: kind 0 is the voice requester, the app's settings page
 * that [ChatDetailActivity.settingsLauncher] opens once RECORD_AUDIO was denied before; any other
 * kind is the recording intent, a free-form speech recognition request.
 */
class LazyProviders(private val activity: ChatDetailActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> CoroutineLauncher.appSettingsIntent(activity)
        else -> Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
    }
}
