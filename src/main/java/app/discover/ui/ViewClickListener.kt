/*
 * Click handler whose fixed actionType picks the DiscoverFragment action: 1 hides topRightLayout
 * and reloads data, 0 opens the survey, and 2 or any other value opens search.
 */
package app.discover.ui

import android.view.View
import mivatia.ai.databinding.FragmentDiscoverBinding
import mivatia.ai.ui.discover.DiscoverFragment

internal class ViewClickListener constructor(
    private val fragment: DiscoverFragment,
    private val actionType: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        dispatchClick(view)
    }

    fun dispatchClick(view: View) = when (actionType) {
        // Action 1 does nothing when the fragment's binding is null.
        1 -> {
            (fragment._binding as FragmentDiscoverBinding?)?.let { binding ->
                binding.topRightLayout.visibility = View.GONE
                fragment.loadData()
            }
        }

        0 -> fragment.openSurvey()
        2 -> fragment.openSearch()
        else -> fragment.openSearch()
    }
}
