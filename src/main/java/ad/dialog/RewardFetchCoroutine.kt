package ad.dialog

import app.api.RewardCountLambda
import launcher.CoroutineLauncher
import kotlinx.coroutines.Dispatchers
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.arch.net.bean.ResponseData

/**
 * Runs the reward request on the IO dispatcher and applies the result only when checkNoNetwork
 * runs the block.
 */
suspend fun fetchReward(dialog: AdDialog) {
    val data = CoroutineLauncher.runIn({ RewardCountLambda(dialog.usageType).invoke() }, Dispatchers.IO) as ResponseData<*>
    data.checkNoNetwork {
        RewardDataHandler(data, dialog).handle()
    }
}

/**
 * The launched form of [fetchReward] (AdDialog starts it on the app scope): fetches the dialog's
 * reward countdown. [completion] is the launch's continuation slot and is not used.
 */
class RewardFetchCoroutine(
    private val dialog: AdDialog,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fetchReward(dialog)
}
