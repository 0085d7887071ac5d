/*
 * Configures the nested tag list adapter: TagData models use the item_char_tag layout, and each
 * row is bound by BindTagName.
 */
package mivatia.ai.ui.role.search

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.R

object SetupTagAdapter : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.addType<TagData>(R.layout.item_char_tag)
        bindingAdapter.onBind(BindTagName)
    }
}
