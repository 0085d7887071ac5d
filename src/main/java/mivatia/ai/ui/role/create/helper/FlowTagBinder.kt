/*
 * Binds one flow-tag row by showing the holder's model as CharSequence text and always marking the
 * view selected, while skipping holders that lack an ItemFlowTagBinding.
 */
package mivatia.ai.ui.role.create.helper

import androidx.appcompat.widget.AppCompatTextView
import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemFlowTagBinding

object FlowTagBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ItemFlowTagBinding>() ?: return
        val tagView: AppCompatTextView = binding.rootView
        tagView.text = holder.getModel<CharSequence>()
        tagView.isSelected = true
    }
}
