/*
 * Runs after a SKU details response arrives: it hides the refresh indicator, then shows a toast
 * only when the response holds no SKU details and its requestId matches the tag kept here.
 */
package mivatia.ai.ui.vip

import app.ads.gate.SkuDetailsResponse
import com.renrafen.lib.net.NetUtil
import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.ui.dialog.RefreshContinuation
import mivatia.ai.R

@Suppress("UnknownNullness")
class VipShopExNetCheckCoroutine(
    private val orderCreateEvent: SkuDetailsResponse,
    private val tag: Long,
    private val activity: VipShopExActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The indicator is hidden even when the response belongs to a different request.
        RefreshContinuation.dismiss()
        // Nothing came back for this request: tell the user why
        if (orderCreateEvent.skuDetails.isEmpty() && orderCreateEvent.requestId == tag) {
            // The message tells a missing network apart from a failure while a connection is
            // present.
            if (!NetUtil.isNetAvailable(activity)) {
                UiUtils.showToast(R.string.network_error)
            } else {
                UiUtils.showToast(R.string.an_error_occurred_retry)
            }
        }
    }
}
