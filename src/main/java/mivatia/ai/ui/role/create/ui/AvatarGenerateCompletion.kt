/*
 * Suspend block that passes its stored completion code to the fragment's complete method and
 * ignores the scope.
 */
package mivatia.ai.ui.role.create.ui

import kotlinx.coroutines.CoroutineScope

class AvatarGenerateCompletion(
    val fragment: CreateAvatarGenerateFragment,
    val completionCode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.complete(completionCode)
    }
}
