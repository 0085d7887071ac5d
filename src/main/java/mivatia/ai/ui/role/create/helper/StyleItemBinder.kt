/*
 * Binds one style cell of the list driven by StyleHelper. It reuses the holder's stored
 * ItemDrawStyleBinding, or creates one through the reflected static bind(View) and stores it. It
 * then shows the border only at the helper's selectedPosition, starts the preview load with
 * styleIndex, and sets the title text.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import util.ExecutorUtils
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemDrawStyleBinding

class StyleItemBinder (private val helper: StyleHelper) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val binding = p1
        // The binding is cached on the holder, so reflection runs once per holder. If bind throws,
        // the cell is left untouched.
        val viewBinding = (binding.c ?: try {
            ItemDrawStyleBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, binding.itemView).let { it as? ItemDrawStyleBinding }.also {
                    binding.c = it
                }
        } catch (e: InvocationTargetException) {
            null
        }) as? ItemDrawStyleBinding
        if (viewBinding != null) {
            // StyleHelper.select changes selectedPosition before notifying both cells, so the
            // redraw shows the new state.
            val selected = binding.bindingAdapterPosition == helper.selectedPosition
            viewBinding.borderView.visibility = if (selected) View.VISIBLE else View.GONE
            val model = binding.d() as StyleModel
            ExecutorUtils.loadPreview(model, helper.styleIndex, viewBinding.previewImage)
            val title = binding.a.getString(model.title)
            viewBinding.labelText.text = title
        }
    }
}
