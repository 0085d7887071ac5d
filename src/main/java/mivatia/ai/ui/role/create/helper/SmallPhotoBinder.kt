/*
 * Binds a small photo row. It reuses or creates the binding kept in holder.c and shows a border on
 * the row whose adapter position equals the owner's position. It then queues a one-shot task on
 * photoImage that runs just before the view is next drawn.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import app.tasks.DispatchTask
import mivatia.ai.databinding.ItemAiPhotoSmallBinding

class SmallPhotoBinder(private val owner: ImageSelector) :
    (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val current = holder.c
        val binding = if (current == null) {
            try {
                val bound = ItemAiPhotoSmallBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAiPhotoSmallBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            current as? ItemAiPhotoSmallBinding
        }
        binding?.apply {
            // The border is set only at bind time, so a change of selection shows only after both
            // the old and the new rows are rebound.
            borderView.isVisible = owner.position == holder.bindingAdapterPosition
            val model = holder.d<PhotoModel>()
            OneShotPreDrawListener.add(photoImage, DispatchTask(photoImage, model, 26))
        }
    }
}
