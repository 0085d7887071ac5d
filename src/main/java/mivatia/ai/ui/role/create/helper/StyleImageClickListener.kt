/*
 * On a tap in a pager page, this forwards three things to the selector's onDeselected: the iv_img
 * view found in the pager, the adapter's r list cast to List<String>, and the tapped page's
 * adapter position. Nothing happens while onDeselected is null.
 */
package mivatia.ai.ui.role.create.helper

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.drake.brv.BindingAdapter
import mivatia.ai.R

class StyleImageClickListener(
    private val selector: ImageSelector,
    private val pager: ViewPager2,
    private val adapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: BindingAdapter.BindingViewHolder,
        p2: Int
    ) {
        selector.onDeselected?.invoke(
            pager.findViewById<View>(R.id.iv_img),
            adapter.r as List<String>,
            p1.bindingAdapterPosition
        )
    }
}
