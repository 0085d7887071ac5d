/*
 * Forwards ViewPager2 scroll-state and page-selection events to the two lambdas. When scrolling
 * settles on an edge page of an adapter with more than two items, it jumps without animation to
 * the matching inner page, so the ends wrap around.
 */
package mivatia.ai.utils

import androidx.viewpager2.widget.ViewPager2

/**
 *  无限滚动监听器，处理滚动到最后一页后无限循环的逻辑
 */
class LoopPageChangeCallback(
    private val pager: ViewPager2,
    private val onScrollStateChanged: ((Int) -> Unit),
    private val onPageSelectedListener: ((Int) -> Unit),
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        onScrollStateChanged(state)
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            pager.adapter?.let {
                val count = it.getItemCount()
                if (count > 2) {
                    val currentItem = pager.currentItem
                    // For example, with 5 items, settling on page 4 moves to 1 and settling on 0
                    // moves to 3.
                    if (currentItem == count - 1) {
                        pager.setCurrentItem(1,false)
                    } else if (currentItem == 0) {
                            pager.setCurrentItem(count - 2, false)
                        }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        onPageSelectedListener(position)

    }
}
