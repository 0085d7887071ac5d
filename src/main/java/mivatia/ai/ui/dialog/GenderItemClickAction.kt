/*
 * Handles a tap on a gender option: it copies the option's gender into the dialog's selectedGender
 * and then calls refreshButtons so the dialog can react to the new choice.
 */
package mivatia.ai.ui.dialog

import com.drake.brv.BindingAdapter
import mivatia.ai.ui.dialog.FillUserInfoDialog as FillUserInfoBottomDialog
import mivatia.ai.ui.chat.config.GenderOption

class GenderItemClickAction(
    private val dialog: FillUserInfoBottomDialog
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<GenderOption>()
        dialog.selectedGender = model.gender
        dialog.refreshButtons()
    }
}
