/*
 * Writes the usage-limit sentence into tvUsageLimit and must run on the main thread because it
 * touches a view.
 */
package mivatia.ai.ui.vip

import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.databinding.ActivityVipShopBinding
import mivatia.ai.R

class VipShopUsageTextCoroutine(
    private val usageLimit: Int,
    private val activity: VipShopActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first argument is the limit doubled by shl 1 and the second is the limit itself, so
        // a limit of 50 passes 100 and 50.
        val mInitCellNum = UiUtils.getFormattedString(R.string.members_n_messages_day_non_members_n_messages_day, usageLimit shl 1, usageLimit)

        (activity.getBinding() as ActivityVipShopBinding).tvUsageLimit.text =
            mInitCellNum
    }

}
