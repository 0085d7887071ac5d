/*
 * Binds a plain string model as the text of a tag item, skipping holders whose binding is not
 * ItemCharTagBinding.
 */
package mivatia.ai.ui.role.search

import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemCharTagBinding

object CharTagBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val binding = holder.getBindingOrNull<ItemCharTagBinding>() ?: return
        val tagName = holder.getModel<String>()

        binding.rootView.text = tagName
    }
}
