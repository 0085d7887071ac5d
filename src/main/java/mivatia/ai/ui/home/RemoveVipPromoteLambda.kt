/*
 * Returns a callback that, once VipData reports isVip, empties and hides the promote container and
 * removes every ChatHelperListener and ChatMessageItem entry from the adapter's list. Non-VIP data
 * changes nothing.
 */
package mivatia.ai.ui.home

import android.view.View
import com.drake.brv.BindingAdapter
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.LayoutPromoteContanerBinding
import mivatia.ai.ui.views.fade.ChatRecyclerView
import mivatia.ai.ui.home.ChatHelperListener as PromoteItem
import mivatia.ai.ui.home.ChatMessageItem as PromoteTipItem
import mivatia.ai.ui.home.RecyclerRefreshRunnable as ChatListRunnable

fun removeVipPromote(
    binding: LayoutPromoteContanerBinding,
    adapter: BindingAdapter,
    view: ChatRecyclerView
): (VipData) -> Unit = { vip ->
    if (vip.isVip) {
        binding.rootLayout.apply {
            // remove promote views
            removeAllViews()
            visibility = View.GONE
            // If adapter.r is not a MutableList, nothing is removed and no refresh is posted.
            val mutableList = adapter.r as? MutableList<Any?>
            mutableList?.let { mutable ->
                for (i in mutable.indices.reversed()) {
                    val item = mutable.getOrNull(i)
                    if (item is PromoteItem || item is PromoteTipItem) {
                        mutable.removeAt(i)
                    }
                }
                view.post(ChatListRunnable(view, 2))
            }
        }
    }
}
