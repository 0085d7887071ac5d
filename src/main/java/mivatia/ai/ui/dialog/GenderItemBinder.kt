/*
 * Binds one gender row: it gets the row's ItemDialogGenderBinding, sets the option's text and
 * image, and marks the row as selected when its gender equals the dialog's selectedGender.
 * GenderItemClickAction is the class that changes that selection.
 */
package mivatia.ai.ui.dialog

import android.view.View
import androidx.viewbinding.ViewBinding
import com.drake.brv.BindingAdapter
import java.lang.reflect.InvocationTargetException
import mivatia.ai.databinding.ItemDialogGenderBinding
import mivatia.ai.ui.dialog.FillUserInfoDialog as FillUserInfoBottomDialog
import mivatia.ai.ui.chat.config.GenderOption

class GenderItemBinder(private val dialog: FillUserInfoBottomDialog) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val cached: ViewBinding? = holder.c
        var _binding: ItemDialogGenderBinding? = null
        // The binding is built once through a reflective call to the static bind(View) and kept in
        // holder.c. Later binds then skip the reflection.
        if (cached == null) {
            try {
                _binding = ItemDialogGenderBinding::class.java.getMethod("bind", View::class.java).invoke(
                    null, holder.itemView
                ) as? ItemDialogGenderBinding
                holder.c = _binding
            } catch (e: InvocationTargetException) {
                // the item stays unbound
            }
        } else {
            // A binding of another type in holder.c makes this null, just as a failed bind does.
            _binding = cached as? ItemDialogGenderBinding
        }

        // When no binding is available, the row keeps whatever text, image and selection it showed
        // before.
        _binding ?: return

        with(holder.getModel<GenderOption>()) {
            _binding.genderText.setText(textRes)
            _binding.genderImage.setImageResource(imageRes)
            _binding.contentLayout.setSelected(dialog.selectedGender == gender)
        }
    }
}
