package helpers

import app.login.AuthManager
import app.ui.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import mivatia.ai.R
import mivatia.ai.ui.me.settings.DeleteAccountFragment

/**
 * Deletes the signed-in account on the server and, on success, the local session and data; then
 * closes the settings screen. On failure the page stays and a network-error toast shows.
 */
class DeleteAccountTask(
    private val fragment: DeleteAccountFragment,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ok = AuthManager.signOut(AuthManager.getUid(), false)
        if (ok) {
            UiUtils.showToast(R.string.delete_account_toast_tip)
            fragment.activity?.finish()
        } else {
            UiUtils.showToast(R.string.network_error)
        }
    }
}
