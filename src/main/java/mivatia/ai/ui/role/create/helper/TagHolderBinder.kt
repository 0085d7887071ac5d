/*
 * Sets the margins of tag item views according to their layout type, making each holder's view
 * binding through reflection while c is null and reusing c after that. Chooser items and header
 * items are handled by two independent checks on the view type, and any other type is left
 * untouched.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.e_2
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.R
import mivatia.ai.databinding.ItemFlowTagChooserBinding
import mivatia.ai.databinding.ItemTagHeaderBinding

// Binds the holder's view once and applies the margins of its item type.
object TagHolderBinder: Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        if (viewType == R.layout.item_flow_tag_chooser) {
            // A binding is made only while c is null; otherwise c is cast, and a binding of
            // another type gives null.
            val binding = if (holder.c == null) {
                try {
                    // Calls the generated static bind(View) by reflection, hence the null
                    // receiver, and stores the result in c.
                    val m = ItemFlowTagChooserBinding::class.java
                        .getMethod("bind", View::class.java)
                    (m.invoke(null, holder.itemView) as? ItemFlowTagChooserBinding)
                        ?.also { holder.c = it }
                } catch (e: InvocationTargetException) {
                    // If bind throws, nothing is stored and the margins stay unchanged.
                    null
                }
            } else {
                (holder.c as? ItemFlowTagChooserBinding)
            }

            // The cast requires root's layout params to be MarginLayoutParams; reassigning them
            // makes the view lay out again with the new margins.
            binding?.run {
                (root.layoutParams as ViewGroup.MarginLayoutParams).run {
                    leftMargin = e_2.s(3)
                    rightMargin = e_2.s(3)
                    topMargin = e_2.s(6)
                    bottomMargin = e_2.s(6)
                    root.layoutParams = this
                }
            }
        }

        if (viewType == R.layout.item_tag_header) {
            val binding = if (holder.c == null) {
                try {
                    val m = ItemTagHeaderBinding::class.java
                        .getMethod("bind", View::class.java)
                    (m.invoke(null, holder.itemView) as? ItemTagHeaderBinding)
                        ?.also { holder.c = it }
                } catch (e: InvocationTargetException) {
                    null
                }
            } else {
                (holder.c as? ItemTagHeaderBinding)
            }

            binding?.run {
                (root.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Header rows take the full width, and their right margin is left as it was.
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    topMargin = e_2.s(26)
                    leftMargin = e_2.s(3)
                    bottomMargin = e_2.s(10)
                    root.layoutParams = this
                }
            }
        }
    }
}
