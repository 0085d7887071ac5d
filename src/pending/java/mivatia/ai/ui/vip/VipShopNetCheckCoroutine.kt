package mivatia.ai.ui.vip

import billing.OrderCreateEvent
import com.renrafen.lib.net.NetUtil
import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.ui.dialog.NetLoadingDialogFragment

@Suppress("UnknownNullness")
class VipShopNetCheckCoroutine(
    private val orderCreateEvent: OrderCreateEvent,
    private val tag: Long,
    private val activity: VipShopActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * The loading dialog is dismissed whether or not a toast follows.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        NetLoadingDialogFragment.dismissLoading()
        // Nothing came back for this request: tell the user why
        if (orderCreateEvent.items.isEmpty() && orderCreateEvent.requestTag == tag) {
            // Tells no connectivity apart from an empty reply with the network up.
            if (!NetUtil.isNetAvailable(activity)) {
                UiUtils.showToast(2131952223)
            } else {
                UiUtils.showToast(2131951803)
            }
        }
    }
}
