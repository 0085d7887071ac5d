/*
 * Holds one mapped purchase: order id, account id and expiry time in epoch milliseconds.
 */
package app.ads.gate

data class PurchaseModel (@JvmField val purchaseId: String, @JvmField val accountId: String, @JvmField val expireTime: Long)
