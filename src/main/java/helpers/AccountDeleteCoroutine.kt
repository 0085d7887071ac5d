package helpers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import mivatia.ai.R
import mivatia.ai.databinding.FragmentDeleteAccountBinding

/**
 * Arms the delete button of the delete-account page after a short countdown shown on the button,
 * so the user reads the warning first; until then DeleteAccountFragment only shows a hint.
 */
class AccountDeleteCoroutine(
    private val binding: FragmentDeleteAccountBinding,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val button = binding.textEmail
        val label = button.context.getString(R.string.delete_account)
        button.isActivated = false
        for (left in COUNTDOWN_SECONDS downTo 1) {
            button.text = "$label (${left}s)"
            delay(1000L)
        }
        button.text = label
        button.isActivated = true
    }

    private companion object {
        const val COUNTDOWN_SECONDS = 5
    }
}
