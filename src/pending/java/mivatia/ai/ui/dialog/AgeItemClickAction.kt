package mivatia.ai.ui.dialog

import com.drake.brv.BindingAdapter

class AgeItemClickAction(
    private val dialog: FillUserInfoBottomDialog,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<CreateAvatarConfirmCompanion>()
        dialog.selectedAge = model.value
        dialog.refreshSelection()
    }
}
