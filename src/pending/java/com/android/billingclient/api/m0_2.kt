package com.android.billingclient.api

/** Billing results the client reports without asking the service. */
object m0_2 {
    /** Play Billing's BillingResponseCode.SERVICE_DISCONNECTED. */
    private const val SERVICE_DISCONNECTED = -1

    /** The service connection was lost or never came up (BillingResponseCode.SERVICE_DISCONNECTED). */
    @JvmField
    val m: BillingResult = BillingResult.newBuilder()
        .setResponseCode(SERVICE_DISCONNECTED)
        .build()
}
