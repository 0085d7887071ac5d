package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The body of [DrawActivity.routeRetry] as a task of its own: unless [intercept] stops it (a reply
 * is being generated or the conversation is syncing), the retry of [drawAnsModel] with [text] is
 * loaded by [drawContentHelper] on the main thread. [completion] is the continuation the task was
 * created for (null when it is run directly).
 */
class RouteRetryInterceptGenerating(
    private val intercept: Boolean,
    private val activity: DrawActivity,
    private val completion: Continuation<Unit>?,
    private val drawAnsModel: DrawAnsModel,
    private val owner: DrawActivity,
    private val drawContentHelper: DrawController,
    private val text: String
) {

    suspend fun run() {
        activity.interceptGenerating(intercept) {
            withContext(Dispatchers.Main) {
                drawContentHelper.loadRetryMessage(drawAnsModel, text)
            }
        }
    }
}
