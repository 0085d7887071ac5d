/*
 * Re-logs in with the push token and applies the returned VIP state. For a VIP, it records the
 * purchase locally and registers the order with the backend.
 */
package app.ads.gate

import app.fcm.FcmTokenManager
import app.prefs.BillingPrefs
import account.AccountStore as LoginDataStore
import app.user.api.DeviceIdProvider as LoginApi

suspend fun syncVip(purchase: PurchaseModel) {
    val response = LoginApi.login(FcmTokenManager.getToken())
    // A failed login returns before any login data or VIP state is touched.
    if (!response.success) return

    LoginDataStore.saveLoginData(response.data)
    val vip = response.data?.isVip() == true

    VipManager.updateVipState(vip)

    if (vip) {
        BillingPrefs.recordOrder(purchase.expireTime, purchase.purchaseId)

        val orderResponse = BillingApi.addOrder(
            purchase.purchaseId, purchase.accountId, purchase.expireTime
        )

        // If the backend rejects the order, the purchase's recorded expiry is reset to 0.
        if (!orderResponse.success) {
            BillingPrefs.recordOrder(0L, purchase.purchaseId)
        }
    }
}
