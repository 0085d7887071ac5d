/*
 * Sets up a list adapter for the user-info dialog. It can be passed wherever a (BindingAdapter,
 * RecyclerView) setup function is expected, and kind decides which item type the list shows. Each
 * item type gets a layout, a binder and a click action on content_layout, and all three share the
 * same dialog.
 */
package mivatia.ai.ui.dialog

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import mivatia.ai.R
import mivatia.ai.ui.dialog.FillUserInfoDialog as FillUserInfoBottomDialog
import mivatia.ai.ui.chat.config.GenderOption

class AdapterSetupAction(
    private val dialog: FillUserInfoBottomDialog,
    private val kind: Int,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(p1: BindingAdapter, p2: RecyclerView) {
        setupAdapter(p1, p2)
    }

    private fun setupAdapter(adapter: BindingAdapter, rv: RecyclerView) {
        // Only 0 is handled as a special case, so kinds 1, 2 and -1 all produce the age list.
        when (kind) {
            0 -> {
                adapter.addType<GenderOption>(R.layout.item_dialog_gender)
                adapter.onBind(GenderItemBinder(dialog))
                adapter.onClick(R.id.content_layout, block = GenderItemClickAction(dialog))
            }

            else -> {
                adapter.addType<AgeModel>(R.layout.item_age)
                adapter.onBind(AgeItemBinder(dialog))
                adapter.onClick(R.id.content_layout, block = AgeItemClickAction(dialog))
            }
        }
    }
}
