/*
 * Wires a manage panel adapter in one call. The create hook sizes each new view using views and
 * the layout numbers. The bind and click hooks both take actionViews.
 */
package mivatia.ai.ui.chat.input

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import kotlinx.coroutines.debug.internal.e_2
import mivatia.ai.R

/**
 * Sets up the manage panel adapter: item sizing, the [ManageItem] type, binding and clicks.
 */
open class ManageAdapterSetup(
    private val views: ManageViews,
    private val padding: Int,
    private val spacing: Int,
    private val items: List<ManageItem>,
    private val spanCount: Int,
    private val actionViews: ManageViews) : Function2<BindingAdapter, RecyclerView, Unit> {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
                adapter.onCreate(ManageItemSizer(views, padding, spacing, items, spanCount))
                // addType receives e_2.p cast to the ManageItem.(Int) -> Int form it expects.
                adapter.addType<ManageItem>(e_2.p as ManageItem.(Int) -> Int)
                adapter.onBind(ManageItemBinder(actionViews))
                // Only taps on fl_container reach the click handler.
                adapter.onClick(R.id.fl_container, block = ManageItemClickHandler(actionViews))
    }
}
