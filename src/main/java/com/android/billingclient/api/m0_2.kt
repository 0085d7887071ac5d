package com.android.billingclient.api

/** Billing results the client reports without asking the service. */
object m0_2 {
    /** Play Billing's BillingResponseCode.SERVICE_DISCONNECTED. */
    private const val SERVICE_DISCONNECTED = -1

    /** Play Billing's BillingResponseCode.OK: the shared success result (callers compare by identity). */
    @JvmField
    val k: BillingResult = BillingResult.newBuilder()
        .setResponseCode(0)
        .build()

    /** Play Billing's BillingResponseCode.BILLING_UNAVAILABLE: the service does not support the api version asked for. */
    @JvmField
    val a: BillingResult = BillingResult.newBuilder()
        .setResponseCode(3)
        .build()

    /** A result with the service's own response code and debug message. */
    @JvmStatic
    fun a(responseCode: Int, debugMessage: String?): BillingResult = BillingResult.newBuilder()
        .setResponseCode(responseCode)
        .setDebugMessage(debugMessage ?: "")
        .build()

    /** The service connection was lost or never came up (BillingResponseCode.SERVICE_DISCONNECTED). */
    @JvmField
    val m: BillingResult = BillingResult.newBuilder()
        .setResponseCode(SERVICE_DISCONNECTED)
        .build()

    /** BillingResponseCode.ERROR: the request failed inside the client (a bad service response). */
    @JvmField
    val j: BillingResult = BillingResult.newBuilder()
        .setResponseCode(6)
        .setDebugMessage("An internal error occurred.")
        .build()

    /** The service call threw; the client reconnects (BillingResponseCode.SERVICE_DISCONNECTED). */
    @JvmField
    val l: BillingResult = BillingResult.newBuilder()
        .setResponseCode(SERVICE_DISCONNECTED)
        .setDebugMessage("Service connection is disconnected.")
        .build()

    /** BillingResponseCode.FEATURE_NOT_SUPPORTED: the device's service lacks the feature asked for. */
    @JvmField
    val p: BillingResult = BillingResult.newBuilder()
        .setResponseCode(-2)
        .setDebugMessage("Feature is not supported on this device.")
        .build()
}
