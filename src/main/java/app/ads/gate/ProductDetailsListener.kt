/*
 * Turns billing-library product queries into SkuDetailsModel lists. It posts them to
 * VipManager.purchaseState inside a SkuDetailsResponse that carries requestId. There are two entry
 * points, one for the ProductDetails API and one for the older SkuDetails API. Both build the same
 * model from a product id, a trial length in days, and a price in micros plus currency. The price
 * is divided by 1,000,000 before formatting.
 */
package app.ads.gate

import app.conversation.db.LogUtils
import com.renrafen.lib.billing.callback.IProductDetailsResponseListener
import com.renrafen.lib.billing.callback.ISkuDetailsResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.e_2
import org.threeten.bp.Period

class ProductDetailsListener : IProductDetailsResponseListener, ISkuDetailsResponseListener {

    /**
     * Set before a query is made. It is copied into every response so that observers can tell
     * which request produced it.
     */
    var requestId: Long = 0

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetails: MutableList<ProductDetails>,
    ) {
        // billingResult is not consulted here, so whatever list arrives is mapped and posted.
        LogUtils.l(this, "query product details: ${productDetails.size}", 4)
        VipManager.purchaseState.postValue(
            SkuDetailsResponse(
                1,
                requestId,
                productDetails.map { skuDetail ->
                    val productId = skuDetail.productId
                    val key = e_2.u(productId)
                    // The free trial is the zero-priced phase, only looked up when several offers exist
                    val phase = skuDetail.subscriptionOfferDetails
                        ?.takeIf { it.isNotEmpty() && it.size > 1 }
                        ?.flatMap { it.pricingPhases.pricingPhaseList }
                        ?.firstOrNull { it.priceAmountMicros == 0L }
                    // With fewer than two offers, or no zero-priced phase, this is empty, and the
                    // parse below yields 0 days.
                    val freeTrialPeriod = phase?.billingPeriod.orEmpty()
                    // Only the days field of the ISO-8601 period is read. For example, "P3D" gives
                    // 3 and "P1W" gives 7. Any parse failure gives 0.
                    val trailingDays = try {
                        Period.parse(freeTrialPeriod).days
                    } catch (e: Exception) {
                        0
                    }
                    // The highest-priced phase across all offers is taken, so a free or discounted
                    // intro phase never sets the price. For example, phases of 0, 990000 and
                    // 4990000 micros give 4990000. That becomes 4.99f before formatting.
                    val mostExpensivePricingPhase = skuDetail.subscriptionOfferDetails
                        ?.flatMap { it.pricingPhases.pricingPhaseList }
                        ?.maxByOrNull { it.priceAmountMicros }
                    // A product without subscription offers falls back to 0 micros and an empty
                    // currency code.
                    val priceAmountMicros =
                        mostExpensivePricingPhase?.priceAmountMicros ?: 0L
                    val priceCurrencyCode =
                        mostExpensivePricingPhase?.priceCurrencyCode.orEmpty()
                    val formattedPrice = e_2.o(priceAmountMicros / 1_000_000f, priceCurrencyCode)
                    SkuDetailsModel(
                        sku = productId,
                        name = key,
                        freeTrialDay = trailingDays,
                        priceAmountMicros = priceAmountMicros,
                        priceCurrencyCode = priceCurrencyCode,
                        price = formattedPrice,
                    )
                }
            )
        )
    }

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        list: List<SkuDetails>?,
    ) {
        // A null list is treated as empty, and an empty response is still posted.
        LogUtils.l(this, "query sku details: ${list?.size}", 4)
        VipManager.purchaseState.postValue(
            SkuDetailsResponse(
                1,
                requestId,
                list.orEmpty().map { skuDetail ->
                    val productId = skuDetail.sku
                    val key = e_2.u(productId)
                    // This is an ISO-8601 period string. It is parsed the same way as in the
                    // product-details path.
                    val freeTrialPeriod = skuDetail.freeTrialPeriod
                    val trailingDays = try {
                        Period.parse(freeTrialPeriod).days
                    } catch (e: Exception) {
                        0
                    }
                    val formattedPrice = e_2.o(
                        skuDetail.priceAmountMicros / 1_000_000f,
                        skuDetail.priceCurrencyCode,
                    )
                    SkuDetailsModel(
                        sku = productId,
                        name = key,
                        freeTrialDay = trailingDays,
                        priceAmountMicros = skuDetail.priceAmountMicros,
                        priceCurrencyCode = skuDetail.priceCurrencyCode,
                        price = formattedPrice,
                    )
                }
            )
        )
    }
}
