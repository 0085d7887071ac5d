/*
 * Supplies ViewPager2 with one fragment per HomeTab, choosing the fragment class from the tab's
 * type. FragmentStateAdapter creates each page on demand and keeps its state.
 */
package mivatia.ai.ui.views

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.home.HomeTab
import mivatia.ai.ui.chatted.ChattedFragment
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.home.MateHomeFragment
import mivatia.ai.ui.me.MeFragment

class HomePageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val tabs: MutableList<HomeTab>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The page count always equals the current size of the tabs list.
     */
    override fun getItemCount(): Int = this.tabs.size

    override fun createFragment(position: Int): Fragment {
        // The when has no else branch, so it must cover every TabType value; a new type needs its
        // own branch here.
        val tabType: TabType = this.tabs[position].type
        val fragment: Fragment = when (tabType) {
            TabType.HOME -> {
                MateHomeFragment().apply {
                    arguments = MateHomeFragment.newArguments()
                }
            }
            // The CREATE tab gets a bare Fragment with no view, so that page is blank.
            TabType.CREATE -> {
                Fragment()
            }
            TabType.CONV -> {
                ChattedFragment().apply {
                    arguments = ChattedFragment.newArguments()
                }
            }
            TabType.DISCOVER -> {
                DiscoverFragment().apply {
                    arguments = DiscoverFragment.newArguments()
                }
            }
            // Unlike the other tabs, MeFragment is created without arguments.
            TabType.ME -> {
                MeFragment()
            }
        }
        return fragment
    }
}
