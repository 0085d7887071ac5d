package mivatia.ai.ui.chat

import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ChatFlowItemViewForDemoRvBinding

/**
 * Binds a row of the chat screen's suggested follow-up list (layout chat_flow_item_view_for_demo_rv,
 * registered for [TypedQuestionItem] by [BindingAdapterSetup] kind 0): the row is one text view
 * that shows the question's title.
 */
object SampleQuestionTypeBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ChatFlowItemViewForDemoRvBinding>() ?: return
        binding.rootView.text = holder.getModel<TypedQuestionItem>().title
    }
}
