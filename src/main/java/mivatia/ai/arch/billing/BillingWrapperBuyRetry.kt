package mivatia.ai.arch.billing

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.gate.PurchaseResponseHandler
import app.ads.gate.VipManager
import kotlin.jvm.internal.Ref

/**
 * Lifecycle observer of a purchase flow with retries: each resume marks the activity as back in the
 * foreground and, when a retry was requested, starts the next purchase attempt (VipManager.launchPurchase
 * itself stops after three attempts or once the handler no longer allows retrying).
 */
class BillingWrapperBuyRetry(
    private val activity: AppCompatActivity,
    private val skuId: String,
    private val obfuscatedAccountId: String,
    private val scene: String,
    private val allowContinue: Ref.BooleanRef,
    private val retrySuccess: Ref.BooleanRef,
    private val listener: PurchaseResponseHandler
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        allowContinue.element = true
        if (retrySuccess.element) {
            VipManager.launchPurchase(activity, skuId, obfuscatedAccountId, scene, retrySuccess, allowContinue, listener)
        }
    }
}
