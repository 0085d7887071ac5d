package mivatia.ai.ui.chat.draw

class RestoreDrawTask(private val activity: DrawActivity, private val params: DrawParams) {
    suspend fun run() {
        // Throws if params.task is null, so this should only be built for a params object that
        // carries a task to restore.
        activity.drawController.retryTask(params.task!!, false, params.prompt, activity.kind, activity.binding.mainRv, activity.binding.ivShare, activity.binding.ivClean, activity.binding.stopGenerate.root)
    }

}
