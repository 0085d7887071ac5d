/*
 * Opens role search from the chat list's search bar, passing the search layout view and HISTORY as
 * the origin. requireActivity needs the fragment to be attached when the bar is tapped.
 */
package mivatia.ai.ui.chatted

import android.view.View
import mivatia.ai.databinding.MergeLittleRoleSearchBinding
import mivatia.ai.ui.role.search.RoleSearchActivity
import mivatia.ai.ui.role.search.RoleSearchNavigator

class SearchLayoutClickHandler(
    private val chattedFragment: ChattedFragment,
    private val binding: MergeLittleRoleSearchBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        RoleSearchActivity.DEFAULT_INDEX
        RoleSearchNavigator.start(
            chattedFragment.requireActivity(),
            binding.layoutSearch,
            RoleSearchActivity.From.HISTORY,
            null
        )
    }
}
