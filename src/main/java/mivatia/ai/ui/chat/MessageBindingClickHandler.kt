package mivatia.ai.ui.chat

import androidx.lifecycle.lifecycleScope
import app.chat.message.AnsModel
import app.chat.message.AskModel
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivatia.ai.databinding.ActivityChatDetailBinding

/**
 * The failed answer's retry button (retry_btn): the failed answer is removed (list and database)
 * and the question it answered is sent again.
 */
class MessageBindingClickHandler(
    private val activity: ChatDetailActivity,
    private val binding: ActivityChatDetailBinding
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val answer = holder.getModel<Any>() as? AnsModel ?: return
        val adapter = com.facebook.share.internal.d.S(binding.recyclerView2)
        // The question is the newest one asked before this answer.
        val question = adapter.models.orEmpty().filterIsInstance<AskModel>()
            .filter { it.data.insertDate < answer.data.insertDate }
            .maxByOrNull { it.data.insertDate } ?: return
        activity.lifecycleScope.launch {
            withContext(Dispatchers.IO) { activity.chatRepo.deleteById(answer.data.id) }
            adapter.mutable.remove(answer)
            adapter.notifyDataSetChanged()
            activity.sendText(binding.chatInputView.voiceMode, question.data.content, "retry", activity.roleInfo.systemPrompt)
        }
    }
}
