/*
 * Binds each chat list row according to its view type. Demo-group rows show a description and a
 * nested list of sample questions, whose adapter is built on the first bind and afterwards only
 * gets new models. Tapping a sample adjusts the evaluator's score in a coroutine and sends the
 * sample text as a user query. Message rows render their content as plain text or markdown, and AI
 * rows switch their loading, bottom and error views by message state.
 */
package mivatia.ai.ui.chat

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import kotlinx.coroutines.launch
import app.chat.message.AnsModel
import message.ChatMessage
import mivatia.ai.R
import mivatia.ai.databinding.ActivityChatDetailBinding
import mivatia.ai.databinding.ChatDemoFlowGroupBinding
import mivatia.ai.databinding.ChatFlowItemViewBinding
import mivatia.ai.ui.views.selection.SelectionTextView

class ChatItemBinder(
    private val adapter: BindingAdapter,
    private val activity: ChatDetailActivity,
    private val binding: ActivityChatDetailBinding
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        when (holder.itemViewType) {
            R.layout.chat_demo_flow_group -> {
                val data = holder.getModel<ChatDemoFlowData>()
                val viewBinding = holder.getBinding<ChatDemoFlowGroupBinding>()

                viewBinding.tvChatDemoGroupTitle.text = data.description


                val recyclerView = viewBinding.recyclerViewChatDemoFlowList

                val myList = data.questions

                // An empty question list hides the whole group row, title included.
                viewBinding.root.visibility = if (myList.isEmpty()) View.GONE else View.VISIBLE

                // the sample list is only set up the first time this item is bound
                if (recyclerView.adapter == null) {

                    com.facebook.share.internal.d.o0(recyclerView, 0, 15)

                    com.facebook.share.internal.d.H(
                        recyclerView,
                        com.bumptech.glide.e_2.s(12),
                        DividerOrientation.VERTICAL
                    )


                    // The setup block registers String rows and binds each sample's text into the
                    // item view.
                    com.facebook.share.internal.d.H0(recyclerView, fun BindingAdapter.(samplesView: RecyclerView) {
                        addType<String>(R.layout.chat_flow_item_view)
                        onBind { getBinding<ChatFlowItemViewBinding>().rootView.text = getModel<String>() }
                        // myList is captured only on the first bind; later binds go to the else
                        // branch, which swaps the models on the existing adapter.
                        this.models = myList


                        R.id.cl.onClick {
                            val model = getModel<String>()
                            // The score adjustment is launched without being awaited, so
                            // sendUserQuery runs right away rather than after it.
                            activity.lifecycleScope.launch {
                                activity.evaluator.adjustScoreForSamplePrompt()
                            }
                            activity.sendUserQuery(model, true)
                        }
                    })
                } else {
                    (recyclerView.adapter as? BindingAdapter)?.models = myList
                }
            }


            R.layout.header_chat -> {
                // this item type needs no binding here
            }

            else -> {
                val msg = holder.getModel<ChatMessage>()
                holder.findView<SelectionTextView>(R.id.content).let {
                    // Only a tag that equals false gives plain text; a null or any other tag goes
                    // through renderMarkdown in the activity's scope.
                    if (holder.itemView.tag == false) {
                        it.text = msg.content
                    } else {
                        it.renderMarkdown(activity.lifecycleScope, msg.content)
                    }
                }
                if (holder.itemViewType == R.layout.chat_item_ai) {
                    // For example, state 1 with empty content shows the animation, while state 0
                    // hides it and shows the error view instead.
                    holder.findView<LottieAnimationView>(R.id.loading_ani).visibility =
                        if (msg.content.isEmpty() && msg.state != 0) View.VISIBLE else View.GONE
                    // State 2 uses INVISIBLE rather than GONE, so the group keeps its layout space
                    // and the row height stays the same.
                    holder.findView<ViewGroup>(R.id.bottom_group).let { container ->
                        if (msg.state == 2) {
                            container.visibility = View.INVISIBLE
                        } else {
                            container.visibility = View.VISIBLE
                        }
                    }
                    holder.findView<View>(R.id.error).visibility =
                        if (msg.state == 0) View.VISIBLE else View.GONE
                }
                holder.findView<View>(R.id.top_space)?.let {
                    it.visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
                }
                // Shown only on the first row, and only for an AnsModel whose isVisible() returns
                // true.
                holder.findView<View>(R.id.hot_question)?.let {
                    it.visibility =
                        if (holder.bindingAdapterPosition == 0 && msg is AnsModel && msg.isVisible()) View.VISIBLE else View.GONE
                }
                holder.findView<View>(R.id.bottom_space)?.let {
                    it.visibility =
                        if (holder.bindingAdapterPosition == this.adapter.i() - 1) View.VISIBLE else View.GONE
                }

            }
        }
    }
}
