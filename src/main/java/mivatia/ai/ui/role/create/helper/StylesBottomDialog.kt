/*
 * Shows the style catalogue as a grid in a bottom sheet and keeps the dialog's own
 * selectedPosition. bindView builds the grid with StyleAdapterSetup, which connects the cell
 * binder and the click listener back to this dialog. A tap calls updateSelected and then
 * onSelected. Each show returns the list to the top.
 */
package mivatia.ai.ui.role.create.helper

import android.content.Context
import android.util.Log
import androidx.viewbinding.ViewBinding
import app.conversation.db.LogUtils
import app.ui.UiUtils
import com.drake.brv.annotaion.DividerOrientation
import mivatia.ai.databinding.DialogStylesBinding
import mivatia.ai.ui.chat.draw.BindingSetupLambda
import mivatia.ai.ui.chat.draw.ScrollRunnable

class StylesBottomDialog(
    context: Context,
    val styleHelper: StyleHelper,
    val onSelected: BindingSetupLambda
) : TopHandleBottomDialog<DialogStylesBinding>(context, 0, 0, 14) {

    /**
     * -1 is outside the adapter's range, so the first updateSelected does not redraw any earlier
     * cell.
     */
    var selectedPosition = -1

    override fun onPrepare() {
    }

    override fun bindView(binding: DialogStylesBinding) {
        binding as DialogStylesBinding
        super.bindView(binding)
        val spacing = com.bumptech.glide.e_2.s(10)
        val recyclerView = binding.recyclerView
        com.facebook.share.internal.d.j0(recyclerView, 3)
        com.facebook.share.internal.d.H(recyclerView, spacing, DividerOrientation.GRID)
        com.facebook.share.internal.d.H0(recyclerView, StyleAdapterSetup(spacing, this)).r(styleHelper.styles)
    }

    override fun initViews() {
        // Peek at 80% of the screen height
        dialog.behavior.setPeekHeight((UiUtils.getScreenHeight() * 0.8F).toInt())
    }

    fun updateSelected(position: Int, scroll: Boolean) {
        val recyclerView = (binding as DialogStylesBinding).recyclerView
        val bindingAdapter = com.facebook.share.internal.d.S(recyclerView)
        val last = selectedPosition
        selectedPosition = position
        LogUtils.log(
            "StylesBottomDialog",
            "updateSelected: last: $last, current: $position",
            Log.INFO
        )
        // The item at the new position is cast to StyleModel before the equality check, so the
        // position must hold a StyleModel even when it is unchanged.
        val item = bindingAdapter.h(selectedPosition) as StyleModel
        // The same position stops here, with no redraw and no scroll.
        if (last == position) {
            return
        }
        // The previous cell is redrawn only when its index is inside the adapter's range.
        if (last >= 0 && last < bindingAdapter.itemCount) {
            bindingAdapter.notifyItemChanged(last)
        }
        bindingAdapter.notifyItemChanged(position)

        // DialogStyleItemClickListener passes true here, so a tapped cell is scrolled into place
        // on a later pass of the message queue.
        if (scroll) {
            recyclerView.post(ScrollRunnable(recyclerView, position, 2))
        }
    }

    override fun show() {
        super.show()
        val recyclerView = (binding as DialogStylesBinding).recyclerView
        // Every show starts the grid at its first cell, whatever is selected.
        recyclerView.scrollToPosition(0)
    }

}
