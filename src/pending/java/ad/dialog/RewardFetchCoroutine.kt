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
    val data = CoroutineLauncher.runIn(RewardCountLambda(dialog.usageType, null), Dispatchers.IO) as ResponseData
    data.checkNoNetwork {
        RewardDataHandler(data, dialog).handle()
    }
}
