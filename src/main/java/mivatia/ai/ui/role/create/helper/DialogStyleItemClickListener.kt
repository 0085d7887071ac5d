/*
 * On a tap, this marks the cell's adapter position as selected in the dialog, with scrolling, and
 * then passes the tapped StyleModel and the dialog to onSelected.
 */
package mivatia.ai.ui.role.create.helper

import com.drake.brv.BindingAdapter

class DialogStyleItemClickListener(
    private val dialog: StylesBottomDialog
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val model = p1.d() as StyleModel
        val position = p1.bindingAdapterPosition
        // The selection is updated first, so onSelected already sees the new selectedPosition.
        dialog.updateSelected(position, true)
        dialog.onSelected.invoke(model, dialog)
    }
}
