/*
 * Posted to page the home view pager to a role with a smooth scroll.
 */
package mivatia.ai.ui.home

import mivatia.ai.arch.net.role.RoleInfo
import mivatia.ai.databinding.FragmentMateHomeBinding

class ScrollToRoleRunnable(
    private val index: Int,
    private val newList: List<*>,
    private val fragment: MateHomeFragment,
    private val role: RoleInfo?,
    private val binding: FragmentMateHomeBinding
) : Runnable {
    override fun run() {
        // Index 0 or an empty newList does nothing.
        if (index > 0 && newList.isNotEmpty()) {
            val index2 =
                if (fragment.charPageAdapter?.roles?.getOrNull(index - 1) == role) index else 0
            binding.viewPager.setCurrentItem(
                index2, true
            )
        }
    }
}
