/*
 * Copies one view's measured height onto another view's layout params on every global layout pass.
 * kind picks the owner type and the views: 0 for a FragmentRoleDetailBinding, 1 for a
 * VipShopActivity, and any other value for a VipShopExActivity. The owner is cast to match, so it
 * must agree with kind.
 */
package mivatia.ai.ui.chat.role

import android.view.ViewGroup
import android.view.ViewTreeObserver
import mivatia.ai.databinding.FragmentRoleDetailBinding
import mivatia.ai.ui.vip.VipShopActivity
import mivatia.ai.ui.vip.VipShopExActivity

class ViewHeightSyncListener(private val owner: Any, private val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val binding = owner as FragmentRoleDetailBinding
                with(binding) {
                    // Sizes the content layout to the scroll view's own height, so the content
                    // fills the visible scroll area.
                    contentLayout.layoutParams =
                        (contentLayout.layoutParams as ViewGroup.LayoutParams).apply {
                            height = rootScrollView.height
                        }
                }
            }
            1 -> {
                val owner = owner as VipShopActivity
                val binding = owner.binding
                // The background view takes the content layout's current height.
                binding.viewBg.layoutParams = (binding.viewBg.layoutParams as ViewGroup.LayoutParams).apply {
                    height = binding.contentLayout.height
                }
            }
            else -> {
                // Every kind other than 0 and 1 reaches this branch.
                val owner = owner as VipShopExActivity
                val binding = owner.binding
                binding.appCompatImageViewTest.layoutParams =
                    (binding.appCompatImageViewTest.layoutParams as ViewGroup.LayoutParams).apply {
                        height = binding.contentLayout.height
                    }
            }
        }
    }
}
