/*
 * Works out the daily usage limit and passes it to VipShopUsageTextCoroutine on the main
 * dispatcher, since that step writes to a view.
 */
package mivatia.ai.ui.vip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.usage.UsageRepository as UserRepository
import mivatia.ai.arch.net.user.UsageData

class VipShopUsageLoader(
    private val num: Int,
    private val activity: VipShopActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A nonzero num is used as is; otherwise the fetched usage_limit applies, or 100 when the
        // fetch yields null.
        val usageLimit = when {
            num != 0 -> {
                num
            }

            else -> (UserRepository.fetchUsage() as UsageData?)?.usage_limit ?: 100
        }

        withContext(Dispatchers.Main, VipShopUsageTextCoroutine(usageLimit, activity))
    }
}
