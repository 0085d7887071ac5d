/*
 * Binds a report-reason row, whose model is a string resource id, by showing that string as the
 * row's title. It is a singleton because it keeps no state of its own, so one instance serves
 * every row.
 */
package mivatia.ai.ui.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemReportTypeBinding

object ReportTypeItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val textRes = holder.getModel<Int>()

        val cached: ViewBinding? = holder.c
        var _binding: ItemReportTypeBinding? = null
        // The binding is created reflectively once and reused through holder.c, as in the other
        // row binders. A failed bind or a binding of another type leaves the row untouched.
        if (cached == null) {
            try {
                _binding = ItemReportTypeBinding::class.java.getMethod("bind", View::class.java).invoke(
                    null, holder.itemView
                ) as? ItemReportTypeBinding
                holder.c = _binding
            } catch (e: InvocationTargetException) {
                // the item stays unbound
            }
        } else {
            _binding = cached as? ItemReportTypeBinding
        }

        _binding ?: return

        _binding.title.text = holder.context.getString(textRes)
    }
}
