package mivatia.ai.ui.vip

import billing.OrderCreateEvent
import com.renrafen.lib.net.NetUtil
import kotlinx.coroutines.CoroutineScope
import app.ui.UiUtils
import mivatia.ai.ui.dialog.NetLoadingDialogFragment

@Suppress("UnknownNullness")
class VipShopExNetCheckCoroutine(
    private val orderCreateEvent: OrderCreateEvent,
    private val tag: Long,
    private val activity: VipShopExActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading dialog is dismissed before the result is checked, so it never lingers.
        NetLoadingDialogFragment.dismissLoading()
        // Nothing came back for this request: tell the user why
        if (orderCreateEvent.items.isEmpty() && orderCreateEvent.requestTag == tag) {
            if (!NetUtil.isNetAvailable(activity)) {
                UiUtils.showToast(2131952223)
            } else {
                UiUtils.showToast(2131951803)
            }
        }
    }
}
