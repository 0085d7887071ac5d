/*
 * Keeps the ViewPager in step with the bottom tabs and drives each tab's Lottie icon, playing it
 * at double speed on select and rewinding it on unselect. Home-tab click times go into
 * lastTabClick so a quick reselect can jump back to page 0.
 */
package app.main

import app.tab.TabClickState
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import mivatia.ai.R
import mivatia.ai.databinding.FragmentMainBinding

// 主页底栏点击动画与页联动处理。
class MainTabAnimator(
    private val binding: FragmentMainBinding
) : TabLayout.OnTabSelectedListener {

    private val lastTabClick = TabClickState(-1)

    override fun onTabSelected(p1: TabLayout.Tab) {
        val position = p1.position
        // Smooth scrolling is requested only when the pager already shows this position; moving to
        // another tab jumps without animation.
        val smooth = if (binding.viewPager.currentItem == position) true else false
        binding.viewPager.setCurrentItem(p1.position, smooth)
        val tab = p1
        if (position == 0) {
            lastTabClick.lastPosition = 0
            lastTabClick.lastClickTime = System.currentTimeMillis()
        }
        tab.customView?.findViewById<LottieAnimationView>(R.id.animationView)?.let {
            it.speed = 2.0f
            it.playAnimation()
        }
    }

    override fun onTabUnselected(p0: TabLayout.Tab) {
        p0.customView?.findViewById<LottieAnimationView>(R.id.animationView)?.let {
            it.cancelAnimation()
            // Zero progress makes the next playAnimation start from the first frame.
            it.progress = 0.0f
        }
    }

    override fun onTabReselected(p0: TabLayout.Tab) {
        val position = p0.position
        if (position == 0) {
            val now = System.currentTimeMillis()
            // 300ms 内连续点击首页 Tab 时切回第一页
            if (now.minus(lastTabClick.lastClickTime) < 300L) {
                binding.viewPager.setCurrentItem(0, false)
            }
            lastTabClick.lastClickTime = now
        }
        val animationView = p0.customView?.findViewById<LottieAnimationView>(R.id.animationView)
        if (animationView != null) {
            animationView.speed = 2.0f
            animationView.playAnimation()
        }
    }

}
