/*
 * Binds a sample question row: it gets an ItemSampleQuestionBinding for the holder, creating one
 * by reflection through bind(View) when the holder has none, and writes the model's text into the
 * title.
 */
package mivatia.ai.ui.chat

import android.view.View
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemSampleQuestionBinding

object SampleQuestionBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val viewBinding = holder.c
        var binding: ItemSampleQuestionBinding? = null
        // A created binding is stored on the holder, so reflection runs only while that slot is
        // null; if bind throws or the binding is another type, the title stays unchanged.
        if (viewBinding == null) {
            try {
                val method = ItemSampleQuestionBinding::class.java.getMethod("bind", View::class.java)
                val sampleBinding = method.invoke(null, holder.itemView) as? ItemSampleQuestionBinding
                holder.c = sampleBinding
                binding = sampleBinding
            } catch (e: InvocationTargetException) {
            }
        } else {
            binding = viewBinding as? ItemSampleQuestionBinding
        }
        if (binding != null) {
            val text = (holder.d() as ChatDemoMessage).text
            binding.title.text = text
        }
    }
}
