/*
 * Works out when a purchase expires and picks the purchase id and account id that go with it. For
 * each product in the purchase, the calendar starts at the purchase time and takes one first step
 * with a 3-day extension. It then moves forward without the extension until the expiry lies in the
 * future. Each result becomes a PurchaseModel, and the one with the latest expiry is returned.
 */
package app.ads.gate

import android.text.TextUtils
import appcontext.AppContextProvider
import com.renrafen.lib.device.DeviceId
import com.android.billingclient.api.AccountIdentifiers
import com.android.billingclient.api.Purchase
import app.conversation.db.LogUtils
import java.text.DateFormat
import java.util.Calendar
import java.util.Date

object PurchaseMapper {

    @JvmStatic
    fun toPurchaseModel(purchase: Purchase): PurchaseModel? {
        val models = mutableListOf<PurchaseModel>()
        val products = purchase.products
        for (sku in products) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(purchase.c.optLong("purchaseTime"))

            // Only the first step passes extend 3, so listed SKUs get three extra days once.
            addPeriod(sku, calendar, 3)
            var time = calendar.time

            val obfuscatedAccountId = purchase.c.optString("obfuscatedAccountId")
            val obfuscatedProfileId = purchase.c.optString("obfuscatedProfileId")
            val extension = if (obfuscatedAccountId != null || obfuscatedProfileId != null) AccountIdentifiers(obfuscatedAccountId, obfuscatedProfileId) else null
            val accountId = extension?.obfuscatedAccountId ?: DeviceId.getDeviceId(AppContextProvider.getContext())

            // Move forward period by period until the expiry lies in the future
            while (time.time <= System.currentTimeMillis()) {
                // Example: a listed 7-day SKU bought at day 0 first reaches day 10. If now is day
                // 20, this loop gives day 17 and then day 24.
                addPeriod(sku, calendar, 0)
                time = calendar.time
            }
            LogUtils.log(purchase, "toModel " + DateFormat.getInstance().format(time), 4)

            val purchaseId = purchase.c.optString("orderId")
            // Products are skipped when the order id is empty, so no model is added for them.
            if (!TextUtils.isEmpty(purchaseId)) {
                models.add(PurchaseModel(purchaseId, accountId, time.time))
            }
        }

        // Returns null when there are no products or every order id is empty.
        return models.maxByOrNull { it.expireTime }
    }

    /**
     * The first matching branch sets the step: 7 days, 1 month, 3 months or 1 year. No match
     * leaves the calendar unchanged.
     */
    private fun addPeriod(sku: String, calendar: Calendar, extend: Int) {
        when {
            com.bumptech.glide.d.z(sku) -> {
                calendar.add(Calendar.DAY_OF_WEEK, 7) // 7 Days
            }

            com.bumptech.glide.d.x(sku) -> {
                calendar.add(Calendar.MONTH, 1)
            }

            com.bumptech.glide.d.y(sku) -> {
                calendar.add(Calendar.MONTH, 3)
            }

            com.bumptech.glide.d.A(sku) -> {
                calendar.add(Calendar.YEAR, 1)
            }
        }

        // The extension applies only to these three SKU names, on top of any step already added.
        if (sku in listOf("wisematepro_week", "wisematepro_month", "wisematepro_quarter")) {
            calendar.add(Calendar.DAY_OF_WEEK, extend)
        }
    }
}
