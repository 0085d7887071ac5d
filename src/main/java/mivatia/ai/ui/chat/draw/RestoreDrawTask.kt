/*
 * Retries the params' draw task through the activity's draw content helper, passing its prompt,
 * role and screen views.
 */
package mivatia.ai.ui.chat.draw

class RestoreDrawTask(private val activity: DrawActivity, private val params: DrawParams) {
    suspend fun run() {
        // Throws if params.task is null.
        activity.drawContentHelper.retryTask(params.task!!, false, params.prompt, activity.roleId, activity.binding.recyclerView, activity.binding.imageView4, activity.binding.imageView3, activity.binding.chatStop.rootView)
    }

}
