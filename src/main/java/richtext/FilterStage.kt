/*
 * Runs text through one filter before passing the result down the chain: the sensitive-word filter
 * when this stage allows NSFW but the user pref is off, otherwise the speech manager's placeholder
 * filter.
 */
package richtext

import app.prefs.UserPrefs
import app.selection.SensitiveWordFilter
import app.voice.SpeechInputManager

class FilterStage(private val nsfwAllowed: Boolean) : Stage() {
    /**
     * -1 before any run and after reset; otherwise 1 if the last filter call changed the text and
     * 0 if not, and copied into TextData.data.
     */
    var resultFlag = -1

    /**
     * True while the sensitive-word filter (not the NSFW placeholder) is the one [execute] and
     * [process] apply, by the same test they make.
     */
    val active: Boolean
        get() = nsfwAllowed && !UserPrefs.store.getBoolean("pref_enable_nsfw", false)

    override suspend fun execute(t: TextData): TextData? {
        // Example: when nsfwAllowed is false this is true whatever the pref says, so the
        // placeholder filter is used.
        val nsfwEnabled = !nsfwAllowed || UserPrefs.store.getBoolean("pref_enable_nsfw", false)
        val filter = if (!nsfwEnabled) SensitiveWordFilter else SpeechInputManager.placeholderF
        val result = filter.filter(t.text.toString())
        resultFlag = if (result.changed) 1 else 0
        return runChain(TextData(result.text, resultFlag != 0))
    }

    override fun process(t: TextData): TextData {
        val nsfwEnabled = !nsfwAllowed || UserPrefs.store.getBoolean("pref_enable_nsfw", false)
        val filter = if (!nsfwEnabled) SensitiveWordFilter else SpeechInputManager.placeholderF
        val result = filter.filter(t.text.toString())
        resultFlag = if (result.changed) 1 else 0
        return super.process(TextData(result.text, resultFlag != 0))
    }

    override fun reset() {
        resultFlag = -1
        super.reset()
    }
}
