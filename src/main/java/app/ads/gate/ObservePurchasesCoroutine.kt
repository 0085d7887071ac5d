/*
 * Attaches the app-wide observers to VipManager's LiveData.
 */
package app.ads.gate

import androidx.lifecycle.Observer
import app.settings.SettingsLambda.Companion.promptProUpgrade
import app.settings.SettingsLambda.Companion.vipStatusHandler

/**
 * observeForever registrations are never removed, so each extra call adds duplicate observers.
 */
fun observePurchases() {
    VipManager.vipData.observeForever(Observer(vipStatusHandler::invoke))
    VipManager.pendingPurchases.observeForever(Observer(PurchaseObserver(0)))
    VipManager.recoverState.observeForever(Observer(PurchaseObserver(1)))
    VipManager.queryState.observeForever(Observer(promptProUpgrade::invoke))
}
