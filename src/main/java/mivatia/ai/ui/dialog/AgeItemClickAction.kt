/*
 * Handles a tap on an age row: it stores that row's age as the dialog's selection and then asks
 * the dialog to refresh its buttons.
 */
package mivatia.ai.ui.dialog

import com.drake.brv.BindingAdapter
import mivatia.ai.ui.dialog.FillUserInfoDialog as FillUserInfoBottomDialog

class AgeItemClickAction(
    private val dialog: FillUserInfoBottomDialog,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<AgeModel>()
        dialog.selectedAge = model.age
        dialog.refreshButtons()
    }
}
