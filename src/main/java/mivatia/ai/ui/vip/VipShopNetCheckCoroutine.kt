/*
 * Handles a SKU details response on the plain VIP shop screen: the refresh indicator is always
 * hidden, and a toast appears only for an empty response whose requestId equals this tag.
 */
package mivatia.ai.ui.vip

import app.ads.gate.SkuDetailsResponse
import com.renrafen.lib.net.NetUtil
import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.ui.dialog.RefreshContinuation
import mivatia.ai.R

@Suppress("UnknownNullness")
class VipShopNetCheckCoroutine(
    private val orderCreateEvent: SkuDetailsResponse,
    private val tag: Long,
    private val activity: VipShopActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        RefreshContinuation.dismiss()
        // Nothing came back for this request: tell the user why
        if (orderCreateEvent.skuDetails.isEmpty() && orderCreateEvent.requestId == tag) {
            // With no network the user sees the network error; with a connection present, the
            // generic retry message.
            if (!NetUtil.isNetAvailable(activity)) {
                UiUtils.showToast(R.string.network_error)
            } else {
                UiUtils.showToast(R.string.an_error_occurred_retry)
            }
        }
    }
}
