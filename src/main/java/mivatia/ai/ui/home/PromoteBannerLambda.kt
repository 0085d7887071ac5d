/*
 * Returns a callback that fills the promote container for a chat list item from a PromoteConfig.
 * VIP users get the container emptied and hidden. Everyone else sees it, holding a timed promote
 * view when config.isTimed and the ad-unlock view otherwise. Each branch first checks for a child
 * of the wanted type, so repeated calls keep the existing view and only swap it when the type
 * changes or the container is empty.
 */
package mivatia.ai.ui.home

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.drake.brv.BindingAdapter
import config.PromoteConfig
import app.promote.PromoteAdUnlockView as PromoteView
import app.promote.PromotePassionView as TimedPromoteView
import app.ads.gate.VipManager
import mivatia.ai.databinding.LayoutPromoteContanerBinding

fun promoteBanner(
    binding: LayoutPromoteContanerBinding,
    holder: BindingAdapter.BindingViewHolder,
    listBinder: ChatListBinder
): (PromoteConfig) -> Unit = { config ->
    val hasVIP = VipManager.isVip()
    val container = binding.rootLayout
    if (hasVIP) {
        container.removeAllViews()
        container.visibility = View.GONE
    } else {
        container.visibility = View.VISIBLE
        when {
            config.isTimed -> {
                if (!container.children.filterIsInstance<TimedPromoteView>().any()) {
                    val promo90 = TimedPromoteView(holder.context)
                    // Only the timed view is given listBinder's lifecycle coroutine scope.
                    promo90.setScope(listBinder.lifecycleCoroutineScope)
                    // removeAllViewsInLayout skips the layout request, and the addView right after
                    // requests one.
                    container.removeAllViewsInLayout()
                    container.addView(
                        promo90,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }

            else -> {
                if (!container.children.filterIsInstance<PromoteView>().any()) {
                    container.removeAllViewsInLayout()
                    container.addView(
                        PromoteView(holder.context),
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }
    }
}
