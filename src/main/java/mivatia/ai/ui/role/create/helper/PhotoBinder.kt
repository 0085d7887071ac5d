/*
 * Binds a photo row. It reuses the binding kept in holder.c, or binds itemView through the
 * generated static bind method and stores the result there. It then queues work on photoImage that
 * runs once, just before the view is next drawn.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import com.android.billingclient.api.t0_2
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemAiPhotoBinding

object PhotoBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val current = holder.c
        val binding = if (current == null) {
            try {
                val bound = ItemAiPhotoBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as? ItemAiPhotoBinding
                holder.c = bound
                bound
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            current as? ItemAiPhotoBinding
        }
        binding?.apply {
            holder.d<String>().let { url ->
                OneShotPreDrawListener.add(photoImage, t0_2(photoImage, url, this@apply, 24))
            }
        }
    }
}
