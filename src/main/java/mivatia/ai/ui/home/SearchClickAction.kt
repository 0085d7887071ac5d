/*
 * Click handler for the home search bar. It opens role search through RoleSearchNavigator, passing
 * the host activity, the search layout view and HOME as the source.
 */
package mivatia.ai.ui.home

import android.view.View
import androidx.fragment.app.FragmentActivity
import mivatia.ai.databinding.MergeLittleRoleSearchBinding
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.RoleSearchNavigator

class SearchClickAction(
    val fragment: MateHomeFragment,
    val binding: MergeLittleRoleSearchBinding
) : (View) -> Unit {

    override fun invoke(view: View) {
        val defaultIndex = RoleSearchActivity.DEFAULT_INDEX
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity when the click arrives.
        val activity: FragmentActivity = fragment.requireActivity()
        val searchLayout = binding.layoutSearch
        RoleSearchNavigator.start(activity, searchLayout, RoleSearchActivity.From.HOME, null)
    }
}
