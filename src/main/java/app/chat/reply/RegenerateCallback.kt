/*
 * Runs as a completion callback that takes a Throwable; the throwable is never read, and kind
 * alone picks the branch.
 */
package app.chat.reply

import util.ExecutorUtils
import app.prefs.MessagePrefs
import app.crop.work.PrefBarAction
import app.chat.message.AnsModel
import mivatia.ai.ui.home.ChatGuard

class RegenerateCallback(
    private val chatState: AnsModel,
    private val kind: Int
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
        when (kind) {
            0 -> {
                val prefs = MessagePrefs.store
                // Kind 0 uses up one regenerate: with no stored value, 3 is read and 2 is written
                // back through PrefBarAction.
                var count = prefs.getInt("regenerateCount", 3)
                count--
                ExecutorUtils.edit(prefs, PrefBarAction(count, 4))

                // In both branches isGenerating is left set when the data flag is 513.
                if (chatState.data.flag != 513) {
                    ChatGuard.isGenerating.set(false)
                }

            }
            else -> {
                if (chatState.data.flag != 513) {
                    ChatGuard.isGenerating.set(false)
                }
            }

        }
    }
}
