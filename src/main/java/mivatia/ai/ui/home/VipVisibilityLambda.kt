/*
 * Shows the ad container for non-VIP users. For VIP users it empties rootView and hides the root
 * with GONE.
 */
package mivatia.ai.ui.home

import android.view.View
import mivatia.ai.arch.net.bean.VipData
import mivatia.ai.databinding.LayoutAdNativeContanerBinding

class VipVisibilityLambda(private val binding: LayoutAdNativeContanerBinding) : (VipData) -> Unit{
    override fun invoke(vipData: VipData) {
        if (vipData.isVip) {
            binding.rootView.removeAllViews()
            binding.root.setVisibility(View.GONE)
        } else {
            binding.root.setVisibility(View.VISIBLE)
        }
    }
}
