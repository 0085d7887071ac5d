/*
 * Holds the app's VIP and billing state as LiveData and forwards product queries and purchase
 * launches to BillingManager. vipData starts from the billing-support flag, the bound-VIP
 * preference and the stored "pref_expires" expiry. setVip, updateVipState, resetVip and recoverVip
 * later replace it. buyWithRetry wires a SceneRequest callback and a lifecycle observer that share
 * two BooleanRef flags with launchPurchase. launchPurchase advances the shared
 * PurchaseResponseHandler's attempt counter. After a successful purchase the handler appends to
 * pendingPurchases, and recoverVip sends the entry with the latest expiry to the server and, on
 * success, persists it.
 */
package app.ads.gate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import appcontext.AppContextProvider
import app.prefs.BillingPrefs
import app.prefs.UserPrefs
import app.dispatch.CallbackDispatcher as JobController
import util.ExecutorUtils
import com.renrafen.lib.billing.BillingDb
import com.renrafen.lib.billing.BillingManager
import com.renrafen.lib.billing.params.PropsImpl
import com.renrafen.lib.net.Params
import com.google.gson.reflect.TypeToken
import kotlin.jvm.internal.Ref
import mivatia.ai.arch.billing.BillingWrapperBuyRetry
import mivatia.ai.arch.net.bean.ResponseData
import mivatia.ai.arch.net.bean.VipData

object VipManager {
    /**
     * Starts with no value. PurchaseResponseHandler.onSuccess appends to it, and recoverVip reads
     * it.
     */
    val pendingPurchases = MutableLiveData<List<PurchaseModel>>()

    val queryState = MutableLiveData(0)
    /**
     * Starts at 0. PurchaseResponseHandler sets it to 1 after appending a purchase.
     */
    val recoverState = MutableLiveData(0)

    /** The state of the last store purchase query (the same as [queryState]): 1 purchases found, 2 none. */
    val levelState: MutableLiveData<Int>
        get() = queryState
    val purchaseState = MutableLiveData(SkuDetailsResponse(0, -1L, emptyList()))

    /**
     * Evaluated once, when the object is first touched, so the application context must already be
     * available.
     */
    val billingSupported = MutableLiveData(
        BillingDb(AppContextProvider.getContext()).isFunctionSpport("vip")
    )

    /**
     * Must stay declared after billingSupported, since it reads that value during initialization.
     * The expiry defaults to 0 when the preference is absent.
     */
    val vipData = MutableLiveData(
        VipData(
            billingSupported.value == true && UserPrefs.hasBoundVip(),
            BillingPrefs.prefs.getLong("pref_expires", 0L)
        )
    )

    @JvmField val purchaseTaskA = JobController(21)

    @JvmField val purchaseTaskB = JobController(22)

    /** Listener of BillingManager.queryPurchases used by the VIP screens (the same as purchaseTaskA). */
    @JvmField val purchaseQueryListener = purchaseTaskA

    /**
     * Kept separate from productDetailsListener so that each query path keeps its own requestId.
     */
    @JvmField val skuDetailsListener = ProductDetailsListener()

    @JvmField val productDetailsListener = ProductDetailsListener()

    @JvmField val loadHistory = BillingCallbacks()

    /**
     * The whole list is passed to either details query as "subs" products.
     */
    val vipSkus = listOf(
        "wisematepro_week",
        "wisematepro_month",
        "wisematepro_year",
        "wisematepro_quarter",
        "wisematepro_month_1",
        "wisematepro_month_2",
        "wisematepro_quarter_new"
    )

    /**
     * Several SKUs share a title. A SKU missing here gives a null scenePath in launchPurchase.
     */
    val skuTitles = mapOf(
        "wisematepro_week" to "MivaTiaPRO - Week",
        "wisematepro_month" to "MivaTiaPRO - Month",
        "wisematepro_year" to "MivaTiaPRO - Year",
        "wisematepro_quarter" to "MivaTiaPRO - Quarter",
        "wisematepro_month_1" to "MivaTiaPRO - Month",
        "wisematepro_month_2" to "MivaTiaPRO - Month",
        "wisematepro_quarter_new" to "MivaTiaPRO - Quarter"
    )

    // Starts another purchase attempt while fewer than three were made and the handler still allows retrying.
    @JvmStatic
    fun launchPurchase(
        activity: AppCompatActivity,
        skuId: String,
        obfuscatedAccountId: String,
        scene: String,
        retrySuccess: Ref.BooleanRef,
        allowContinue: Ref.BooleanRef,
        purchaseParams: PurchaseResponseHandler
    ) {
        // For example, at retryCount 2 a call returns without starting a flow; at -1 it proceeds
        // and the attempt becomes 0.
        if (purchaseParams.retryCount >= 2 || !purchaseParams.retryable) return
        // Both flags are shared with the objects created in buyWithRetry and are cleared before
        // each new flow.
        allowContinue.element = false
        retrySuccess.element = false
        // The counter is incremented before launching so the handler's response is recorded under
        // this attempt's index.
        purchaseParams.retryCount++

        val billingManager = BillingManager.getInstance()
        val scenePath = skuTitles[skuId]
        val props = PropsImpl.with(skuId, scenePath, scene)
        // The product-details overload takes an extra argument, passed as 0.
        if (billingManager.isProductDetailsSupported) {
            billingManager.initiatePurchaseFlow(
                activity,
                skuId,
                obfuscatedAccountId,
                0,
                props,
                purchaseParams
            )
        } else {
            billingManager.initiatePurchaseFlow(activity, skuId, obfuscatedAccountId, props, purchaseParams)
        }
    }

    @JvmStatic
    fun isVip(): Boolean {
        // A missing value counts as not VIP.
        return vipData.value?.isVip == true
    }

    @JvmStatic
    fun resetVip() {
        UserPrefs.setHasLogged(false)
        // Clears the stored expiry as well, so that later setVip or updateVipState calls read 0.
        ExecutorUtils.edit(BillingPrefs.prefs) { it.putLong("pref_expires", 0L) }
        vipData.postValue(VipData(false, 0))
    }

    @JvmStatic
    fun queryProductDetails(userId: Long) {
        if (BillingManager.getInstance().isProductDetailsSupported) {
            productDetailsListener.requestId = userId
            BillingManager.getInstance().queryProductDetailsAsync("subs", vipSkus, productDetailsListener)
        } else {
            skuDetailsListener.requestId = userId
            BillingManager.getInstance().querySkuDetailsAsync("subs", vipSkus, skuDetailsListener)
        }
    }

    /** Sets the VIP flag from a server answer (e.g. login); the expiry still comes from prefs. */
    @JvmStatic
    fun setVip(vip: Boolean) {
        // postValue makes this callable from any thread; the new value is applied later on the
        // main thread.
        vipData.postValue(VipData(vip, BillingPrefs.prefs.getLong("pref_expires", 0L)))
    }

    @JvmStatic
    fun updateVipState(isLoggedIn: Boolean) {
        // Being logged in is not enough; billing support is also required.
        val vip = isLoggedIn && billingSupported.value == true
        vipData.postValue(VipData(vip, BillingPrefs.prefs.getLong("pref_expires", 0L)))
    }

    fun buyWithRetry(
        activity: AppCompatActivity,
        skuId: String,
        obfuscatedAccountId: String,
        scenePurchaseResponseListener: SceneRequest
    ) {
        // Throws if the request's scene has no value.
        val scene = scenePurchaseResponseListener.scene.value!!
        // Both flags start true, and launchPurchase clears them for each attempt.
        val retrySuccess = Ref.BooleanRef().apply { element = true }
        val allowContinue = Ref.BooleanRef().apply { element = true }

        scenePurchaseResponseListener.callback = BuyRetryAction(
            retrySuccess,
            this,
            allowContinue,
            scenePurchaseResponseListener,
            activity,
            skuId,
            obfuscatedAccountId,
            scene
        )

        // Ties the retry observer to the activity's lifecycle, using the same flag objects given
        // to BuyRetryAction.
        activity.lifecycle.addObserver(
            BillingWrapperBuyRetry(
                activity,
                skuId,
                obfuscatedAccountId,
                scene,
                allowContinue,
                retrySuccess,
                scenePurchaseResponseListener
            )
        )
    }

    suspend fun recoverVip(): ResponseData<*> {
        // Picks the pending purchase with the latest expiry. An empty or null list returns code -1
        // with success false and makes no request.
        val purchase = pendingPurchases.value?.maxByOrNull { it.expireTime }
            ?: return ResponseData<Any?>(-1, false, null)

        val data: ResponseData<*> = ApiClient.requestData(
            BillingApi.recoverOrderUrl,
            Params.create(
                "order_id", purchase.purchaseId,
                "store_user_id", purchase.accountId,
                "expiry_time", purchase.expireTime.toString()
            ),
            object : TypeToken<ResponseData<Any>>() {}.type
        )

        // On failure the server answer is returned with no local state changed.
        if (data.success) {
            UserPrefs.setHasLogged(true)

            ExecutorUtils.edit(BillingPrefs.prefs) { it.putLong("pref_expires", purchase.expireTime) }

            BillingPrefs.recordOrder(purchase.expireTime, purchase.purchaseId)
            // Publishes VIP with the recovered purchase's expiry, matching the value just written
            // to prefs.
            vipData.postValue(VipData(true, purchase.expireTime))
        }

        return data
    }
}
