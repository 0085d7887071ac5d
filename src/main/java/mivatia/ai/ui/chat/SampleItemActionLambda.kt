/*
 * Sends a tapped sample item as a chat message, choosing the path by the item's type. Items of any
 * other type are ignored.
 */
package mivatia.ai.ui.chat

import util.ExecutorUtils
import app.prefs.ExtendAskPrefs
import app.roles.RoleOffsetEditor
import kotlinx.coroutines.CoroutineScope
import mivatia.ai.databinding.ActivityChatDetailBinding

class SampleItemActionLambda(private val activity: ChatDetailActivity, private val item: CreateAvatarConfirmCompanion, private val binding: ActivityChatDetailBinding) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val inputView = activity.binding.chatInputView
        val voiceMode = inputView.voiceMode
        if (item is ChatDemoMessage) {
            val count = item.count
            // A nonzero count goes through the activity's sendMessage together with the list. A
            // zero count sends the title as text tagged "samplequestions".
            if (count != 0) {
                ChatDetailActivity.sendMessage(activity, voiceMode, count, binding.recyclerView2)
            } else {
                activity.sendText(
                    voiceMode,
                    item.title,
                    "samplequestions",
                    activity.roleInfo.systemPrompt
                )
            }
        } else if (item is TypedQuestionItem) {
            val store = ExtendAskPrefs.store

            val count = item.count
            val key = "extend_${count}_count"
            val askCount = ExtendAskPrefs.store.getInt(key, 0)
            // The per-count ask counter is read and stored one higher. For example, count 5 with a
            // stored 2 reads "extend_5_count" and hands 3 to RoleOffsetEditor, and then the title
            // is sent tagged "tip".
            ExecutorUtils.execute(store, RoleOffsetEditor(count, askCount + 1, 3))
            activity.sendText(voiceMode, item.title, "tip", activity.roleInfo.systemPrompt)
        }
    }
}
