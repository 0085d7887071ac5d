/*
 * Handles a tap on a style cell: it updates the selection, then records and publishes the new
 * index if it changed.
 */
package mivatia.ai.ui.chat.draw

import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import markdown.RoundedQuoteSpan

class StyleItemClickHandler(
    val recyclerView: RecyclerView,
    val adapter: RoundedQuoteSpan,
    val viewModel: SampleQuestionHelper
)  : (BindingAdapter.BindingViewHolder, Int) -> Unit {
     override fun invoke(viewHolder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val position = viewHolder.bindingAdapterPosition
        viewModel.selectStylePosition(adapter, recyclerView, position)


        // selectStylePosition runs first, even for a repeat tap. Only a new index reaches
        // styleLive, via postValue.
        if(viewModel.selectedIndex==position){
            return
        }

        viewModel.selectedIndex = position

        viewModel.styleLive.postValue(position)
    }

}
