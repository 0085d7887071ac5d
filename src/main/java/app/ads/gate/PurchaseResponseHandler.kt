/*
 * Handles the billing library's answer to each attempt of one subscription purchase. It records
 * every attempt's result code under the attempt index, decides whether another attempt may follow,
 * and reports the outcome to analytics and toasts. A single instance lives across all attempts.
 * VipManager.launchPurchase must increment retryCount before each attempt, so the codes land under
 * indexes 0 to 2. On success it registers the newest purchase with the server and appends it to
 * VipManager.pendingPurchases. It then runs the success action on the main thread.
 */
package app.ads.gate

import android.content.Context
import analytics.EventTracker
import app.actions.ResourceIds
import app.conversation.db.LogUtils
import app.notify.PurchaseNotifier
import app.prefs.BillingPrefs
import app.prefs.UserPrefs
import app.ui.UiUtils
import app.voice.AppScopes
import com.renrafen.lib.billing.callback.IPurchaseResponseListener
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivatia.ai.R
import mivatia.ai.ui.dialog.RefreshContinuation

/**
 * Has no abstract members here. Because one instance spans every attempt, its mutable fields carry
 * state from one billing response to the next.
 */
public abstract class PurchaseResponseHandler(
    @JvmField val context: Context,
    @JvmField val type: String,
    @JvmField val from: String,
    success: ResourceIds
) : IPurchaseResponseListener {

    @JvmField val onSuccessAction: () -> Unit = success
    /**
     * Maps an attempt index to that attempt's result code. A response that arrives before any
     * launchPurchase call is stored under key -1, which errorPath never reads.
     */
    @JvmField val errorCodes = LinkedHashMap<Int, Int>()
    /**
     * A value of -1 means no attempt was started. The first attempt is 0 and the last one allowed
     * is 2.
     */
    @JvmField var retryCount = -1
    /**
     * Runs only for a retryable failure. It receives true when subCode is 0 and false otherwise;
     * if it is null, such a failure is silent.
     */
    @JvmField var callback: ((Boolean) -> Unit)? = null
    /**
     * Every terminal outcome clears this flag, and launchPurchase then refuses to start another
     * attempt.
     */
    @JvmField var retryable = true

    // Result codes of every attempt joined by "_", "n" where an attempt has no recorded code.
    fun errorPath(): String {
        // For example, retryCount 2 with codes {0: 6, 2: 6} yields "6_n_6", and retryCount 0 with
        // {0: 1} yields "1".
        return if (this.retryCount < 0) "" else buildString {
            var i = 0
            while (true) {
                if (i > 0) {
                    append("_")
                }
                append(this@PurchaseResponseHandler.errorCodes[i] ?: "n")
                // The check runs after appending, so the entry at index retryCount is included and
                // there are retryCount + 1 entries.
                if (i == this@PurchaseResponseHandler.retryCount) break
                i++
            }
        }
    }

    override fun onFailure(code: Int, subCode: Int) {
        LogUtils.log(this, "onFailure: ${this.retryCount}, $code, $subCode", 4)
        // The code is stored before branching so that the errorPath sent with the failure event
        // already includes this attempt.
        this.errorCodes[this.retryCount] = code
        // Code 1 ends the flow with the cancel message instead of the generic one.
        if (code == 1) {
            this.retryable = false
            UiUtils.showToast(R.string.purchase_cancel)
            EventTracker.trackPairs("pro_purchase_fail",
                "type", this.type,
                "from", this.from,
                "error", this.errorPath(),
                "retry", this.retryCount.toString())
        } else if (code == -2 || code == 3 || code == 4 || code == 5) {
            // These codes end the flow on any attempt, without waiting for the retry limit.
            this.retryable = false
            EventTracker.trackPairs("pro_purchase_fail",
                "type", this.type,
                "from", this.from,
                "error", this.errorPath(),
                "retry", this.retryCount.toString())
            UiUtils.showToast(R.string.purchase_unknow)
        } else if (this.retryCount >= 2) {
            // This is the third attempt (index 2) failing with any other code, so no further
            // attempt is allowed.
            this.retryable = false
            EventTracker.trackPairs("pro_purchase_fail",
                "type", this.type,
                "from", this.from,
                "error", this.errorPath(),
                "retry", this.retryCount.toString())
            UiUtils.showToast(R.string.purchase_unknow)
        } else {
            // This covers attempts 0 and 1. A subCode of -4 is still reported as a failure with a
            // toast, although retryable stays true.
            this.retryable = true
            if (subCode == -4) {
                EventTracker.trackPairs("pro_purchase_fail",
                    "type", this.type,
                    "from", this.from,
                    "error", this.errorPath(),
                    "retry", this.retryCount.toString())
                UiUtils.showToast(R.string.purchase_unknow)
            } else {
                callback?.invoke(subCode == 0)
            }
        }
    }

    override fun onSuccess(code: Int, purchases: List<Purchase>) {
        // A success is also logged under the attempt index, and it blocks further launchPurchase
        // calls.
        this.errorCodes[this.retryCount] = code
        this.retryable = false
        EventTracker.trackTriple("pro_purchase_success",
            "type", this.type,
            "from", this.from,
            "retry", this.retryCount.toString())
        AppScopes.launch(Dispatchers.Main) {
                        val list = purchases.mapNotNull { PurchaseMapper.toPurchaseModel(it) }
                        // Picks the purchase with the highest purchaseId. If nothing maps, no
                        // dialog is shown and nothing else happens.
                        val newItem = list.maxByOrNull { it.purchaseId }
                        if (newItem != null) {
                            RefreshContinuation.show(this@PurchaseResponseHandler.context)
                            withContext(Dispatchers.IO) {
                                            // The expiry is stored first and overwritten with 0
                                            // for the same id if the server rejects the order.
                                            BillingPrefs.recordOrder(newItem.expireTime, newItem.purchaseId)
                                            val response = BillingApi.addOrder(
                                                newItem.purchaseId,
                                                newItem.accountId,
                                                newItem.expireTime
                                            )
                                            if (response.success) {
                                                UserPrefs.setHasLogged(true)
                                            } else {
                                                BillingPrefs.recordOrder(0L, newItem.purchaseId)
                                            }
                                            delay(1_000L)
                                            // Builds a new list from the current value plus the
                                            // new item. postValue is used because this runs on the
                                            // IO dispatcher.
                                            val updatedList = mutableListOf<PurchaseModel>().apply {
                                                addAll(VipManager.pendingPurchases.value ?: emptyList())
                                                add(newItem)
                                            }
                                            VipManager.pendingPurchases.postValue(updatedList)
                                            // Signals observers that a purchase is waiting to be
                                            // recovered.
                                            VipManager.recoverState.postValue(1)
                                            // Runs on the main thread whether or not the server
                                            // accepted the order, and dismisses the dialog shown
                                            // earlier.
                                            withContext(Dispatchers.Main) {
                                                             this@PurchaseResponseHandler.onSuccessAction.invoke()
                                                             RefreshContinuation.dismiss()
                                                             PurchaseNotifier.notifyPurchased()
                                            }
                            }
                        }
        }
    }
}
