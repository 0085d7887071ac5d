/*
 * Suspending loader that fills the discover screen's tabs: it shows a loading state, fetches roles
 * via RoleRepository.loadAllRoles, and hides the loading state before checking the result. With no
 * roles it reveals topRightLayout and stops. Otherwise it stores the list on the fragment and
 * binds a RolePageAdapter and a TabPageBinder to the pager.
 */
package app.discover.ui

import android.view.View
import app.roles.RoleRepository
import app.tabs.TabPageBinder
import mivatia.ai.databinding.FragmentDiscoverBinding
import mivatia.ai.ui.discover.DiscoverFragment
import mivatia.ai.ui.discover.RolePageAdapter

internal class LoadTabsCoroutine(
    private val fragment: DiscoverFragment,
) {

    suspend operator fun invoke() {
        fragment.showEmptyLoading()
        val tabs = RoleRepository.loadAllRoles()
        fragment.hideEmptyLoading()
        if (tabs.isNullOrEmpty()) {
            (fragment._binding as FragmentDiscoverBinding?)?.topRightLayout?.visibility = View.VISIBLE
            return
        }
        fragment.tabs = tabs

        (fragment._binding as FragmentDiscoverBinding?)?.let { binding ->
            val adapter = RolePageAdapter(fragment, tabs)
            binding.viewPager.offscreenPageLimit = 2
            binding.viewPager.adapter = adapter
            TabPageBinder(
                binding.tabLayout, binding.viewPager,
                androidx.privacysandbox.ads.adservices.java.internal.a(19, tabs, binding)
            ).attach()
        }
    }
}
