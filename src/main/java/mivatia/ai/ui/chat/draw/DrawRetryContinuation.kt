/*
 * Runs RouteRetryInterceptGenerating on the IO dispatcher to retry the given answer model with its
 * prompt.
 */
package mivatia.ai.ui.chat.draw

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chat.message.DrawAnsModel

class DrawRetryContinuation(
    val prompt: String,
    val activity: DrawActivity,
    val controller: DrawController,
    val model: DrawAnsModel
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            RouteRetryInterceptGenerating(true, activity, null, model, activity, controller, prompt).run()
        }
    }
}
