/*
 * Binds a tag row: when the holder's binding is ItemCharTagBinding, its root view shows the
 * TagData model's name.
 */
package mivatia.ai.ui.chat.role

import com.drake.brv.BindingAdapter
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.ItemCharTagBinding

internal object CharTagBinder: Function1<BindingAdapter.BindingViewHolder, Unit>{
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val b = holder.getBindingOrNull<ItemCharTagBinding>()
        // Rows with any other binding type are left unchanged.
        b?.let {
            val t = holder.getModel<TagData>()
            it.rootView.text = t.name
        }

    }
}
