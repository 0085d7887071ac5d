/*
 * Lets the caller suspend while a generatingBlock, built from this request's activity, controller,
 * prompt, style id and regenerate flag, is handed to CoroutineLauncher.withDispatcher together
 * with Dispatchers.IO.
 */
package mivatia.ai.ui.chat.draw

import launcher.CoroutineLauncher
import kotlinx.coroutines.Dispatchers

class RouteSendLambda(
    private val activity: DrawActivity,
    private val helper: DrawController,
    private val prompt: String,
    private val styleId: Int,
    private val isRegenerate: Boolean
) {

    suspend fun run() {
        CoroutineLauncher.withDispatcher(
            generatingBlock(
                true,
                activity,
                null,
                activity,
                helper,
                prompt,
                styleId,
                isRegenerate
            ),
            Dispatchers.IO
        )
    }
}
