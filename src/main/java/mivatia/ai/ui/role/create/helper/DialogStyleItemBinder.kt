/*
 * Binds one style cell in StylesBottomDialog. It reuses the holder's stored ItemDrawStyleBinding,
 * or creates one by calling the static bind(View) method through reflection. It then sets the
 * label from the model's title resource and starts the preview load with the helper's styleIndex.
 * The border shows only on the dialog's selectedPosition.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import util.ExecutorUtils
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemDrawStyleBinding

class DialogStyleItemBinder(
    private val dialog: StylesBottomDialog
) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder) {
        val model = p1.d() as StyleModel
        // The binding is created once per holder and stored back on it, so later binds skip
        // reflection. If bind throws, the cell is left untouched for this bind.
        val viewBinding = (p1.c ?: try {
            ItemDrawStyleBinding::class.java
                .getMethod("bind", View::class.java)
                .invoke(null, p1.itemView).let { it as? ItemDrawStyleBinding }.also {
                    p1.c = it
                }
        } catch (e: InvocationTargetException) {
            null
        }) as? ItemDrawStyleBinding
        if (viewBinding != null) {
            viewBinding.labelText.text = p1.a.getString(model.title)
            ExecutorUtils.loadPreview(model, dialog.styleHelper.styleIndex, viewBinding.previewImage)
            val selected = p1.bindingAdapterPosition == dialog.selectedPosition
            viewBinding.borderView.visibility = if (selected) View.VISIBLE else View.GONE
        }
    }
}
