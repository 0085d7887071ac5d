/*
 * Binds one age row: it gets the row's ItemAgeBinding, shows the model's text and marks the row as
 * selected when its age equals the dialog's selectedAge, which AgeItemClickAction changes on tap.
 */
package mivatia.ai.ui.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemAgeBinding
import mivatia.ai.ui.dialog.FillUserInfoDialog as FillUserInfoBottomDialog

class AgeItemBinder(private val dialog: FillUserInfoBottomDialog) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val cached: ViewBinding? = holder.c
        var _binding: ItemAgeBinding? = null
        // On the first bind, the static bind(View) of the binding class is called through
        // reflection. The result is stored in holder.c, so later binds of the same holder reuse
        // it.
        if (cached == null) {
            try {
                _binding = ItemAgeBinding::class.java.getMethod("bind", View::class.java).invoke(
                    null, holder.itemView
                ) as? ItemAgeBinding
                holder.c = _binding
            } catch (e: InvocationTargetException) {
                // the item stays unbound
            }
        } else {
            // If holder.c holds a binding of some other type, the safe cast gives null.
            _binding = cached as? ItemAgeBinding
        }

        // The value is null when bind threw or the cast failed, and the row's text and selection
        // are then left unchanged.
        _binding ?: return

        with(holder.getModel<AgeModel>()) {
            _binding.ageText.setText(ageStrRes)
            _binding.contentLayout.setSelected(dialog.selectedAge == age)
        }
    }
}
