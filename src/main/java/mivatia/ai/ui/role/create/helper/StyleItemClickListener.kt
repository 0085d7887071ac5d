/*
 * On a tap, this passes the cell's adapter position to StyleHelper.select, which updates the
 * selection, redraws both affected cells and scrolls.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

class StyleItemClickListener(
    private val helper: StyleHelper,
    private val recyclerView: RecyclerView
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        helper.select(recyclerView, p1.bindingAdapterPosition)
    }
}
