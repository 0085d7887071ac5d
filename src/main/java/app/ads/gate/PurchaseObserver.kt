/*
 * Reacts to the purchase LiveData that BillingCallbacks posts. Kind 0 receives the mapped purchase
 * list. It derives VIP state from the purchase with the latest expiry, publishes that state,
 * stores the expiry, and starts a server sync on IO when that purchase's stored expiry differs.
 * Any other kind receives the recover state. When it is 2 and the user has a bound VIP, it queries
 * subscription purchase history.
 */
package app.ads.gate

import app.conversation.db.LogUtils
import app.prefs.BillingPrefs
import app.prefs.PrefTimeUpdater
import app.prefs.UserPrefs
import app.prefs.edit
import app.voice.AppScopes
import com.renrafen.lib.billing.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mivatia.ai.arch.net.bean.VipData

/**
 * Kind 0 observes the pending purchases, any other kind observes the recover state.
 */
class PurchaseObserver(private val kind: Int) : (Any?) -> Unit {
    private val viewModel = VipManager

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val purchases = value as List<PurchaseModel>
                // Picks the purchase that expires last. An empty list gives null, which means not
                // VIP with an expiry of 0.
                val desired = purchases.maxByOrNull { it.expireTime }
                val isVip = desired != null
                val expireTime = desired?.expireTime ?: 0L
                VipManager.billingSupported.postValue(isVip)
                // Pro needs both a bound VIP on the user and at least one purchase. A purchase
                // alone only sets billingSupported.
                val isPro = (UserPrefs.hasBoundVip() && isVip).also {
                    LogUtils.l(
                        viewModel,
                        "observe purchase is vip: ${UserPrefs.hasBoundVip()}, $isVip",
                        4
                    )
                }
                VipManager.vipData.postValue(VipData(isPro, expireTime))
                BillingPrefs.prefs.edit(PrefTimeUpdater(expireTime, 0))
                // The sync runs only when the stored "pref_<purchaseId>_expires" value differs
                // from this purchase's expiry. A purchase already stored with the same expiry is
                // skipped.
                if (isPro && desired != null &&
                    BillingPrefs.prefs.getLong("pref_" + desired.purchaseId + "_expires", 0L) != desired.expireTime
                ) {
                    AppScopes.appScope.launch(Dispatchers.IO) { syncVip(desired) }
                }
            }

            else -> {
                val status = value as Int?
                LogUtils.l(
                    viewModel,
                    "observe valid purchase, $status, ${UserPrefs.hasBoundVip()}",
                    4
                )
                // 2 is the value BillingCallbacks posts when the first query found no purchases.
                if (status != null && status == 2 && UserPrefs.hasBoundVip()) {
                    BillingManager.getInstance().queryPurchaseHistoryAsync("subs", VipManager.purchaseTaskB)
                }
            }
        }
    }
}
