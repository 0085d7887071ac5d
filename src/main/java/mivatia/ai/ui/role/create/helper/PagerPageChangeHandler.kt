/*
 * Forwards pager page changes to the owner's selection for the list and skips the first and last
 * pages. Page i maps to list index i - 1, so with 5 pages, pages 1 to 3 select indexes 0 to 2.
 */
package mivatia.ai.ui.role.create.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class PagerPageChangeHandler(
    private val pager: ViewPager2,
    private val owner: ImageSelector,
    private val recyclerView: RecyclerView,
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        val count = pager.adapter?.itemCount
        if (count == null || index == 0 || index == count - 1) {
            return
        }
        owner.updateSelection(recyclerView, index - 1)
    }
}
