/*
 * Supplies one RoleListFragment page per RoleCategory in tabs, in list order, for the discover
 * page's ViewPager2; FragmentStateAdapter creates pages on demand and saves their state when they
 * leave.
 */
package mivatia.ai.ui.discover

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import mivatia.ai.arch.net.role.RoleCategory
import mivatia.ai.ui.discover.pages.RoleListFragment
import app.ui.disableChangeAnimations

class RolePageAdapter(
    fragment: DiscoverFragment,
    val tabs: List<RoleCategory>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val category = tabs[position]
        return RoleListFragment.newInstance(category)
    }

    /**
     * Runs once attached to the pager's inner RecyclerView, where its item change animations can
     * be turned off.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.disableChangeAnimations()
    }
}
