/*
 * Provides one function object that acts as a callback for three separate tasks, chosen by the
 * type code. Type 0 writes an order expiry timestamp into an MMKV store. Type 1 fills price labels
 * on the VIP shop screen from an SKU details response and selects a plan. Other codes hand the
 * prices to the other shop screen. In both screen cases, a response state of 0 opens a dialog; any
 * other state launches a network-check coroutine on the screen's lifecycle scope with the same
 * timestamp.
 */
package app.prefs

import androidx.lifecycle.lifecycleScope
import app.ads.gate.SkuDetailsResponse
import launcher.CoroutineLauncher
import app.ui.UiUtils
import app.ui.ViewUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import mivatia.ai.R
import mivatia.ai.ui.dialog.RefreshContinuation
import mivatia.ai.ui.vip.PriceViews
import mivatia.ai.ui.vip.VipShopActivity
import mivatia.ai.ui.vip.VipShopExActivity
import mivatia.ai.ui.vip.VipShopExNetCheckCoroutine
import mivatia.ai.ui.vip.VipShopNetCheckCoroutine

class SkuDetailsHandler(
    @JvmField val receiver: Any?,
    @JvmField val timestamp: Long,
    @JvmField val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val mmkv = p1 as MMKV
                // The receiver is cast to a nullable String, so a null id stores under
                // "pref_null_expires".
                mmkv.putLong("pref_" + (receiver as String?) + "_expires", timestamp)
            }

            1 -> {
                val response = p1 as SkuDetailsResponse
                val activity = receiver as VipShopActivity
                val skuDetails = response.skuDetails
                val weekViews = activity.binding.tvPlanPrice1
                val monthViews = activity.binding.tvPlanPrice2
                val quarterViews = activity.binding.tvPlanPrice3
                // Only these three product ids have labels here; SKUs with any other id are
                // ignored by the loop below.
                val priceViewsMap = mapOf(
                    "wisematepro_week" to PriceViews(weekViews),
                    "wisematepro_month" to PriceViews(monthViews),
                    "wisematepro_quarter" to PriceViews(quarterViews),
                )

                for (skuDetail in skuDetails) {
                    val productId = skuDetail.sku
                    val priceViews = priceViewsMap[productId]
                    if (priceViews != null) {
                        val priceView = priceViews.price
                        val priceText = skuDetail.price
                        priceView.text = priceText
                        // The price label is hidden when the store returned an empty price string.
                        ViewUtils.setGone(priceView, priceText.isEmpty())
                        val oldPriceView = priceViews.oldPriceView
                        if (oldPriceView != null) {
                            val originalPrice = skuDetail.priceAmountMicros
                            // The divisor is picked by checks on the product id, in this order;
                            // the first match wins and unmatched ids use 1.
                            val multiplier = when {
                                com.bumptech.glide.d.z(productId) -> 1f
                                com.bumptech.glide.d.x(productId) -> 4f
                                com.bumptech.glide.d.y(productId) -> 12f
                                com.bumptech.glide.d.A(productId) -> 48f
                                else -> 1f
                            }
                            // Micros are divided by one million to get the currency amount, then
                            // by the divisor. For example, 19,990,000 micros with divisor 4 gives
                            // about 4.9975.
                            val price = originalPrice / 1_000_000f / multiplier
                            val createdPriceString = com.bumptech.glide.e_2.o(price, skuDetail.priceCurrencyCode)
                            val formattedPriceString = UiUtils.getFormattedString(R.string.price_not_discount, *arrayOf(createdPriceString))
                            oldPriceView.text = formattedPriceString
                            // Visibility follows the current price text rather than the computed
                            // value, so both labels hide together.
                            ViewUtils.setGone(oldPriceView, priceText.isEmpty())
                        }
                    }
                }

                // -1 means no plan has been chosen yet, and the second plan (index 1) then becomes
                // the default. Otherwise the current choice is applied again so the selection
                // matches the new prices.
                val currentSelectedPlan = activity.selectedIndex
                if (currentSelectedPlan == -1) {
                    activity.selectPlan(1)
                } else {
                    activity.selectPlan(currentSelectedPlan)
                }

                // State 0 shows the refresh dialog instead of starting the network check, so
                // exactly one of the two runs per response.
                if (response.state == 0) {
                    RefreshContinuation.showDialog(activity, 10000, 2)
                } else {
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        Dispatchers.Main,
                        null,
                        VipShopNetCheckCoroutine(
                            response,
                            timestamp,
                            activity
                        ),
                        2
                    )
                }
                return Unit
            }

            else -> {
                // This branch covers every type code other than 0 and 1, and the receiver must be
                // the other shop activity or the cast throws.
                val response = p1 as SkuDetailsResponse
                val activity = receiver as VipShopExActivity
                val skuDetails = response.skuDetails
                activity.updatePrices(skuDetails)
                if (response.state == 0) {
                    RefreshContinuation.showDialog(activity, 10000, 2)
                } else {
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        Dispatchers.Main,
                        null,
                        VipShopExNetCheckCoroutine(
                            response,
                            timestamp,
                            activity
                        ),
                        2
                    )
                }
                return Unit
            }
        }
        return Unit
    }
}
