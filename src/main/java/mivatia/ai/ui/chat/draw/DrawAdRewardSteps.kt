package mivatia.ai.ui.chat.draw

import app.chat.message.DrawAnsModel

/**
 * The draw steps the reward ad's listener starts (app.reward.SimpleRewardAdListener): a reward
 * retries the draw of [task] with the dialog's prompt ([DrawRetryContinuation]).
 */
suspend fun drawRetry(task: DrawAnsModel, params: DrawParams) {
    DrawRetryContinuation(params.prompt, params.activity, params.activity.drawContentHelper, task).run()
}

/** When the reward ad starts over a cached draw, the draw task of [params] is restored ([RestoreDrawTask]). */
suspend fun restoreDrawTask(activity: DrawActivity, params: DrawParams) {
    RestoreDrawTask(activity, params).run()
}
