package mivatia.ai.ui.chat

import app.prefs.ExtendAskPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps the chat screen's sample-prompt score: how often the user sent one of the offered sample
 * prompts instead of typing. Stored with the other sample/extend question counts.
 */
class ChatEvaluator {

    /** The current score. */
    val samplePromptScore: Int
        get() = ExtendAskPrefs.store.getInt(KEY_SAMPLE_PROMPT_SCORE, 0)

    /** A sample prompt was sent: the score goes up by one. */
    suspend fun adjustScoreForSamplePrompt() {
        withContext(Dispatchers.IO) {
            ExtendAskPrefs.store.putInt(KEY_SAMPLE_PROMPT_SCORE, samplePromptScore + 1)
        }
    }

    companion object {
        const val KEY_SAMPLE_PROMPT_SCORE = "sample_prompt_score"
    }
}
