/*
 * Holds display and pricing data for one SKU, where a freeTrialDay of 0 means no trial.
 */
package app.ads.gate

data class SkuDetailsModel (@JvmField val sku: String, @JvmField val name: String, @JvmField val freeTrialDay: Int, @JvmField val priceAmountMicros: Long, @JvmField val priceCurrencyCode: String, @JvmField val price: String)
