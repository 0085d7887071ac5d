/*
 * Holds billing and VIP state as LiveData that the UI can observe, and turns billing callbacks
 * into updates of that state. SKU detail responses replace a placeholder product list, and the
 * first purchase query fills the purchase list and a status code. Purchases are started through a
 * retry loop that waits for the activity to resume. VIP status is stored in VipPrefs and
 * CountManager, and every reset, recovery or refresh also posts a new VipData.
 */
package mivatia.ai.arch.billing

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.renrafen.lib.billing.BillingManager
import com.renrafen.lib.billing.callback.ISkuDetailsResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import kotlin.jvm.internal.Ref

import billing.BasePurchaseListener
import billing.BillingApi
import billing.PurchaseInfo
import billing.PurchaseInfoMapper
import billing.RetryPurchaseListener
import billing.SkuInfoMapper
import billing.SkuListState

import app.conversation.db.LogUtils as Logger

import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.bean.VipData

import vip.CountManager
import vip.VipPrefs

object BillingWrapper {

    val VIP_PRODUCT_IDS = listOf("wisematepro_week", "wisematepro_month", "wisematepro_quarter")

    /**
     * Built from JSON that has only productId and type, so it carries no price fields; the
     * placeholder list below reuses it.
     */
    val monthSku = SkuInfoMapper.fromSkuDetails(SkuDetails(  "{\"productId\":\"wisematepro_month\",\"type\":\"subs\"}"))

    val purchases = MutableLiveData<List<PurchaseInfo>>()

    // 购买状态变化计数器
    val purchaseCounter = MutableLiveData(0)

    // 购买状态
    val purchaseStatus = MutableLiveData(0)

    // sku详情状态
    val skuDetailsState = MutableLiveData(SkuListState(
        loading = true,
        expiryTime = -1,
        details = listOf(
            SkuInfoMapper.fromSkuDetails(SkuDetails(  "{\"productId\":\"wisematepro_week\",\"type\":\"subs\"}")),
            monthSku,
            SkuInfoMapper.fromSkuDetails(SkuDetails(  "{\"productId\":\"wisematepro_quarter\",\"type\":\"subs\"}")),
        )
    ))

    /**
     * Read once, when the object is first initialized.
     */
    val vipFunctionSupported = MutableLiveData(BillingManager.getInstance().isFunctionSupport("vip"))

    /**
     * The starting VIP flag is true only if VipPrefs.isVip and CountManager's unlimited flag are
     * both set.
     */
    val vipData = MutableLiveData(VipData(
        VipPrefs.isVip && CountManager.INSTANCE.getUnlimitedVip(),
        VipPrefs.expiresTime
    ))

    // 查询购买记录的回调
    val purchaseQueryListener = androidx.constraintlayout.core.state.f_2.i

    val defaultState = androidx.constraintlayout.core.state.c_2.k

    val skuDetailsListener = object : ISkuDetailsResponseListener {

        // Copied into every state this listener posts; it stays 0 unless a caller sets it before a
        // response arrives.
        var expiryTime: Long = 0L

        override fun onSkuDetailsResponse(billingResult: BillingResult, details: List<SkuDetails>?) {
            Logger.log(this,"query details: ${details?.size}")
            // postValue lets this run on a billing thread; null details post an empty list with
            // loading false, so loading still ends on failure.
            skuDetailsState.postValue(SkuListState(
                details = details?.map { SkuInfoMapper.fromSkuDetails(it) } ?: listOf(),
                expiryTime = expiryTime,
                loading = false
            ))
        }

    }

    val purchaseListener = object : BasePurchaseListener {
        override fun onFirstQueryResponse(responseCode: Int, purchaseList: List<Purchase>) {
            super.onFirstQueryResponse(responseCode, purchaseList)
            // Any other response code leaves both purchases and purchaseStatus unchanged.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                purchases.postValue(purchaseList.mapNotNull {
                    PurchaseInfoMapper.fromPurchase(
                        it
                    )
                })
                // Status 0 means no OK query yet, 1 means at least one purchase was found, and 2
                // means the list was empty.
                purchaseStatus.postValue(
                    when {
                        purchaseList.isNotEmpty() -> 1
                        else -> 2
                    }
                )
            }
        }
    }

    // 监听器仍允许时发起购买流程
    fun launchPurchase(
        listener: RetryPurchaseListener,
        isRetry: Ref.BooleanRef,
        isResume: Ref.BooleanRef,
        act: AppCompatActivity,
        productId: String,
        userId: String
    ) {
        // Clearing both flags means the next launch needs a new retry callback and, unless that
        // callback reports false, a new resume.
        if (listener.canRetry()) {
            isRetry.element = false
            isResume.element = false
            listener.retryCount++
            BillingManager.getInstance()
                .initiatePurchaseFlow(act, productId, userId, listener)
        }
    }

    // 购买失败重试
    fun buyWithRetry(
        activity: AppCompatActivity,
        skuId: String,
        userId: String,
        listener: RetryPurchaseListener
    ) {
        // Both flags start true. Lifecycle delivers onResume as soon as an observer is added to an
        // already resumed activity, and that call makes the first purchase attempt.
        val isRetry = Ref.BooleanRef().apply { element = true }  // 防止isResume重复访问
        val isResume = Ref.BooleanRef().apply { element = true }  // 防止重复重新发起购买
        listener.retryCallback = {
            isRetry.element = true
            Logger.log(this,"buyRetry: $it")
            if (isResume.element || !it) {
                // 失败或已回到前台时重新发起购买
                launchPurchase(listener, isRetry, isResume, activity, skuId, userId)
            }
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // If the retry callback reports true while the app is in the background, isResume
                // is still false, so no launch happens yet; this resume sets the flag and launches
                // instead.
                isResume.element = true
                // onResume 可能在onFailure之后执行,此时需要手动重试
                if (isRetry.element) launchPurchase(listener, isRetry, isResume, activity, skuId, userId)
            }
        })
    }

    fun resetVip() {
        CountManager.INSTANCE.setUnlimitedVip(false)
        VipPrefs.isVip = false
        VipPrefs.expiresTime = 0
        vipData.postValue(VipData(false,0))
    }

    suspend fun recoverVip(): ResponseData<String> {
        // The purchase with the latest expiryTime is used; a null or empty list returns code -1
        // without a network call.
        val purchase = purchases.value?.maxByOrNull {
            it.expiryTime
        } ?: return ResponseData<String>(-1, false, msg = null)

        val response = BillingApi.recoverVip(purchase.orderId,purchase.storeUserId,purchase.expiryTime)

        // Local VIP state changes only when the server reports success; a failed response is
        // returned as it is.
        if (response.success) {
            CountManager.INSTANCE.setUnlimitedVip(true)
            VipPrefs.isVip = true
            VipPrefs.expiresTime = purchase.expiryTime
            VipPrefs.setVipID(purchase.orderId, purchase.expiryTime)
            vipData.postValue(VipData(true,purchase.expiryTime))
        }

        return response
    }

    fun refreshVip(vip: Boolean) {
        // This can only keep or remove VIP. With vip true but VipPrefs.isVip false, the result
        // stays false.
        val vipWithTime = vip && VipPrefs.isVip
        VipPrefs.isVip = vipWithTime
        vipData.postValue(VipData(vipWithTime, VipPrefs.expiresTime))
    }

    fun queryPurchases2() {
        // Uses purchaseQueryListener, not purchaseListener, so purchases and purchaseStatus are
        // not updated here.
        BillingManager.getInstance().queryPurchases(purchaseQueryListener)
    }

}
