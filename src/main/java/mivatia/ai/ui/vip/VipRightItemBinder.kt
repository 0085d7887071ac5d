/*
 * Row binder that writes the holder's model, read as a CharSequence, into titleTV of the row's
 * ItemVipRightBinding.
 */
package mivatia.ai.ui.vip

import com.drake.brv.BindingAdapter
import mivatia.ai.databinding.ItemVipRightBinding

class VipRightItemBinder : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val holder = p1 as BindingAdapter.BindingViewHolder
        // A holder without that binding is left untouched.
        val binding = holder.getBindingOrNull<ItemVipRightBinding>()
        if (binding != null) {
            binding.titleTV.text = holder.getModel<CharSequence>()
        }
    }

    companion object {
        val instance = VipRightItemBinder()
    }
}
