/*
 * Click handler for one discover tab: it jumps the pager to its index without animation and logs
 * explore_tab_switch with that tab's role id, or -1 if the index has no role.
 */
package app.discover.ui

import analytics.EventTracker
import android.view.View
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.databinding.FragmentDiscoverBinding

internal class TabSelectListener(
    private val binding: FragmentDiscoverBinding,
    private val tabIndex: Int,
    private val roles: List<RoleCategory>,
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.viewPager.setCurrentItem(tabIndex, false)
        val tabCode = roles.getOrNull(tabIndex)?.id ?: -1
        EventTracker.trackSingle("explore_tab_switch", "tab", tabCode.toString())
    }
}
