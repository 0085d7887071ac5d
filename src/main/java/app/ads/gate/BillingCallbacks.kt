/*
 * Listens to billing setup and purchase events. Every callback logs, but only the first purchase
 * query changes state. On a zero result code it publishes the mapped purchases to
 * VipManager.pendingPurchases and a recover state to VipManager.recoverState. Both are posted with
 * postValue, so the callbacks may run off the main thread. PurchaseObserver reacts to both values.
 */
package app.ads.gate

import app.conversation.db.LogUtils
import com.renrafen.lib.billing.callback.CallBackInfo
import com.renrafen.lib.billing.callback.IBillingCallback
import com.android.billingclient.api.Purchase

class BillingCallbacks : IBillingCallback {
    override fun onBeginSetUp() {
        LogUtils.l(this, "onBeginSetUp: ", 4)
    }

    override fun onSetUpFinished(isSuccess: Boolean, responseCode: Int) {
        LogUtils.l(this, "onSetUpFinished: ", 4)
    }

    /**
     * A code other than 0 only logs the purchases. Neither LiveData is posted in that case.
     */
    override fun onFirstQueryResponse(isSuccess: Int, purchases: MutableList<Purchase>) {
        LogUtils.l(this, "onFirstQueryResponse: ", 4)
        purchases.forEach {
            LogUtils.l(this, "onFirstQueryResponse, ${it.originalJson}", 4)
        }
        if (isSuccess == 0) {
            LogUtils.l(VipManager, "onFirstQueryResponse ${purchases.size}", 4)
            // mapNotNull drops every purchase that PurchaseMapper cannot convert.
            VipManager.pendingPurchases.postValue(purchases.mapNotNull(PurchaseMapper::toPurchaseModel))
            // Posts 2 when the query returned no purchases and 1 otherwise. PurchaseObserver
            // starts a history query on 2.
            VipManager.recoverState.postValue(if (purchases.isEmpty()) 2 else 1)
        }
    }

    override fun onPurchaseFailure(callBackInfo: CallBackInfo) {
        LogUtils.l(this, "onPurchaseFailure: ", 4)
    }

    override fun onPurchaseSuccess(callBackInfo: CallBackInfo) {
        LogUtils.l(this, "onPurchaseSuccess: ", 4)
    }

    override fun onRetrySetUp() {
        LogUtils.l(this, "onRetrySetUp: ", 4)
    }

    override fun startPurchaseFlow(callBackInfo: CallBackInfo) {
        LogUtils.l(this, "startPurchaseFlow: ", 4)
    }
}
