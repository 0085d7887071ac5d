/*
 * Binds both row kinds of the tag list, tag chips and category headers, through the single
 * holder.c slot. The chip block runs when holder.c holds a chooser binding, and the header block
 * runs when it holds a header binding. A chip shows its name, carries its TagData as the view tag,
 * and is selected when its id is in the controller's selectedIds.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import app.chat.reply.AdapterRefresher
import mivatia.ai.arch.net.role.TagData
import mivatia.ai.databinding.ItemFlowTagChooserBinding
import mivatia.ai.databinding.ItemTagHeaderBinding

class TagItemBinder(
    private val tagChooser: TagChooserController,
    private val recyclerView: RecyclerView
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val current = holder.c
        val chooserBinding = if (current == null) {
            try {
                val bound = ItemFlowTagChooserBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemFlowTagChooserBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                // If the chooser bind throws, holder.c stays null and the header bind below is
                // tried on the same view.
                null
            }
        } else {
            current as? ItemFlowTagChooserBinding
        }
        chooserBinding?.apply {
            val model = holder.d<TagData>()
            val originText = rootView.text
            rootView.tag = model
            rootView.text = model.name
            rootView.isSelected = this@TagItemBinder.tagChooser.selectedIds.contains(model.id)
            // For example, "Cat" rebound as "Robots" (3 to 6 characters) posts the refresher, but
            // "Cat" to "Dog", or a first bind with empty text, does not. Posting runs the
            // refresher on a later main-loop turn instead of inside this bind.
            if (originText.isNotEmpty() && originText.length != model.name.length) {
                // label length changed since the previous bind
                this@TagItemBinder.recyclerView.post(AdapterRefresher(recyclerView, 8))
            }
        }
        val currentHeader = holder.c
        val headerBinding = if (currentHeader == null) {
            try {
                val bound = ItemTagHeaderBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemTagHeaderBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            currentHeader as? ItemTagHeaderBinding
        }
        headerBinding?.apply {
            val model = holder.d<TitleModel>()
            rootView.text = model.title
        }
    }
}
