package mivatia.ai.ui.home

import com.drake.brv.BindingAdapter
import app.chat.message.AnsModel
import mivatia.ai.ui.views.fade.ChatRecyclerView

/**
 * A click on the text of an answer: an answer whose request failed (state 1, the state whose
 * regeneration does not use up the free count) is asked again at its row; other rows do nothing.
 */
class ChatRetryAction(private val helper: ChatListBinder, private val recyclerView: ChatRecyclerView) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val answer = holder.d() as? AnsModel ?: return
        if (answer.data.state != 1) return
        helper.messageSender.regenerate(
            helper.role, helper.pageFrom, recyclerView, answer,
            holder.bindingAdapterPosition, false, ChatHelper.InputType.REGENERATE
        )
    }
}
