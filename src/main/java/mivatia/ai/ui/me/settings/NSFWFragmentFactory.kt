/*
 * Builds an NSFWFragment whose arguments carry the caller's From value and title flag, with
 * fitWindow always set to false.
 */
package mivatia.ai.ui.me.settings

import androidx.core.os.bundleOf

object NSFWFragmentFactory {

    fun create(from: NSFWFragment.From, needTitle: Boolean): NSFWFragment {
        return NSFWFragment().apply {
            arguments = bundleOf(
                "arg_need_tile" to needTitle,
                "arg_fit_window" to false,
                "arg_from" to from
            )
        }
    }
}
