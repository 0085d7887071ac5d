/*
 * Bind callback that styles one dot of a page indicator. It gets the holder's
 * ItemDotIndicatorBinding, creating it once per holder by calling the generated static bind(View)
 * through reflection and storing it on the holder, then gives the dot at helper.currentPosition
 * the current background and its width resource, and every other dot the plain ones.
 */
package mivatia.ai.ui.views.gallery.preview

import android.view.View
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.internal.Lambda
import app.ui.UiUtils
import mivatia.ai.databinding.ItemDotIndicatorBinding
import mivatia.ai.R

internal class DotIndicatorBinder(private val helper: PreviewIndicatorState) :
    Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val bindingHolder = it as BindingAdapter.BindingViewHolder
        var binding: ItemDotIndicatorBinding?
        if (bindingHolder.c == null) {
            try {
                val method = ItemDotIndicatorBinding::class.java.getMethod(
                    "bind",
                    View::class.java
                )
                bindingHolder.c = method.invoke(
                    null,
                    bindingHolder.itemView
                ) as? ItemDotIndicatorBinding
                binding = bindingHolder.c as? ItemDotIndicatorBinding
            } catch (e: InvocationTargetException) {
                binding = null
            }
        } else {
            binding = bindingHolder.c as? ItemDotIndicatorBinding
        }

        var viewN: View?
        if (binding != null) {
            val currentPosition = this.helper.currentPosition
            val position = bindingHolder.bindingAdapterPosition
            viewN = binding.dot
            if (currentPosition == position) {
                viewN.setBackgroundResource(R.drawable.dot_indicator_current_bg)
                // layoutParams is reassigned, not just mutated, so the view requests a new layout
                // with the changed width.
                val layoutParams = viewN.layoutParams
                layoutParams.width = UiUtils.getDimenPixelSize(R.dimen.dot_indicator_width)
                viewN.layoutParams = layoutParams
            } else {
                viewN.setBackgroundResource(R.drawable.dot_indicator_bg)
                val layoutParams = viewN.layoutParams
                layoutParams.width = UiUtils.getDimenPixelSize(R.dimen.dot_indicator_current_width)
                viewN.layoutParams = layoutParams
            }
        }
    }
}
