package mivatia.ai.ui.dialog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Saves the age and gender the user picked in [dialog] to the server: the login call carries the
 * refreshed global params ([ShowErrorLambda]); success closes the dialog, failure shows a toast.
 * [completion] is the unused continuation slot of the call form `UserInfoSaveLambda(dialog, null)`.
 */
class UserInfoSaveLambda(
    private val dialog: FillUserInfoDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ShowErrorLambda(dialog)()
    }
}
