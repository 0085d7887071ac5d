/*
 * Groups the SKU details returned for one request with its state code and id.
 */
package app.ads.gate

data class SkuDetailsResponse (@JvmField val state: Int, @JvmField val requestId: Long, @JvmField val skuDetails: List<SkuDetailsModel>)
