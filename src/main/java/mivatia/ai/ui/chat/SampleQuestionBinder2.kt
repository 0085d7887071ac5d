package mivatia.ai.ui.chat

import com.drake.brv.BindingAdapter
import mivatia.ai.arch.net.role.MoreExampleQuestion
import mivatia.ai.databinding.ItemSampleQuestionBinding

class SampleQuestionBinder2 : (BindingAdapter.BindingViewHolder) -> Unit {
    /**
     * Shows the question text; if the holder has no binding, the row is left unchanged.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val question = holder.getModel<MoreExampleQuestion>()
        // The binding is created once by reflection and cached on the holder
        val binding = holder.getBindingOrNull<ItemSampleQuestionBinding>()
        binding?.title?.text = question.question
    }
}
