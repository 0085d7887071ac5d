/*
 * Sets a tag row's root text view to the tag's name, and does nothing when the binding is not
 * ItemCharTagBinding.
 */
package mivatia.ai.ui.role.search

import com.drake.brv.BindingAdapter
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.ItemCharTagBinding

object BindTagName : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.getBindingOrNull<ItemCharTagBinding>()?.rootView?.text = holder.getModel<TagData>().name
    }
}
