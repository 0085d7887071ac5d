/*
 * Binds a reason string to a chooser chip, taking its selected state from the host's shared
 * position set and posting a refresh when a reused chip's text length changes.
 */
package mivatia.ai.ui.role.review

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import app.chat.reply.AdapterRefresher
import mivatia.ai.databinding.ItemFlowTagChooserBinding

class ReviewTagBlock(
    val owner: ReviewTagHost,
    val recyclerView: RecyclerView,
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ItemFlowTagChooserBinding>() ?: return
        val item = holder.getModel<String>()
        binding.rootView.apply {
            // Text from the previous bind; it is empty on a new view, so first binds skip the
            // refresh.
            val originText = this.text
            this.tag = item
            this.text = item
            this.isSelected = holder.bindingAdapterPosition in owner.selectedPositions

            // The tag width changed, so the flex layout has to be refreshed
            if (originText.isNotEmpty() && originText.length != item.length) {
                recyclerView.post(AdapterRefresher(recyclerView, 8))
            }
        }
    }
}
