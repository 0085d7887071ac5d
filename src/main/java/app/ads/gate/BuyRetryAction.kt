/*
 * Retry step handed to the purchase flow. It records that a retry happened, then relaunches the
 * purchase with the same arguments and flags.
 */
package app.ads.gate

import androidx.appcompat.app.AppCompatActivity
import app.conversation.db.LogUtils
import kotlin.jvm.internal.Ref

class BuyRetryAction(
    private val retried: Ref.BooleanRef,
    private val viewModel: VipManager,
    private val canRetry: Ref.BooleanRef,
    private val listener: PurchaseResponseHandler,
    private val activity: AppCompatActivity,
    private val orderId: String,
    private val accountId: String,
    private val expiresTime: String,
) : (Boolean) -> Unit {
    override fun invoke(ready: Boolean) {
        retried.element = true
        LogUtils.l(viewModel, "buyRetry: $ready", 4)
        // The only case that skips the relaunch is ready being true while canRetry is false. When
        // ready is false, the purchase always relaunches.
        if (!canRetry.element && ready) return
        VipManager.launchPurchase(activity, orderId, accountId, expiresTime, retried, canRetry, listener)
    }
}
