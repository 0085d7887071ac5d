package helpers

import app.login.AuthManager
import mivatia.ai.databinding.FragmentSettingsBinding

/**
 * Observer body of the settings page: kind 0 gets the signed-in user (AuthManager.userData),
 * kind 1 the stored user (UserPrefs.userLiveAlias). Both show the account and sign-out rows only
 * while someone is signed in.
 */
class LoadHistoryLambda(
    private val binding: FragmentSettingsBinding,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val signedIn = when (kind) {
            0 -> value != null
            else -> AuthManager.isRegistered()
        }
        val visibility = if (signedIn) android.view.View.VISIBLE else android.view.View.GONE
        binding.accountSection.visibility = visibility
        binding.logoutSection.visibility = visibility
    }
}
