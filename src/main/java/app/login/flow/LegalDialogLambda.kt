/*
 * Wraps login screen actions as no-argument functions. Index 0 shows the terms dialog, index 1
 * shows the privacy dialog with a listener, and any other index returns a new LoginHandler built
 * on the fragment's context.
 */
package app.login.flow

import com.renrafen.lib.statistical.privacy.PrivacyManager
import ui.PrivacyDialogListener
import mivatia.ai.ui.splash.LoginFragment

class LegalDialogLambda(
    private val fragment: LoginFragment,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0, 1 -> showLegalDialog()
            else -> LoginHandler(fragment.requireContext())
        }
    }

    private fun showLegalDialog() {
        when (index) {
            0 -> PrivacyManager.getInstance().showDescOfTermsDialog(fragment.requireActivity(), null)
            else    -> PrivacyManager.getInstance().showDescOfPrivacyDialog(
                fragment.requireActivity(),
                PrivacyDialogListener()
            )
        }
    }
}
