package com.android.billingclient.api

/**
 * The billing client's connection to the billing service: [c] is the client whose state it
 * updates, [a] the lock of a setup run, and a(result) reports the setup result to the listener.
 */
class j0_2(
    @JvmField val c: BillingClientImpl,
    @JvmField val listener: BillingClientStateListener?
) {
    @JvmField
    val a = Any()

    /** Reports the result of the connection setup to the state listener (once per result). */
    fun a(result: BillingResult) {
        synchronized(a) {
            listener?.onBillingSetupFinished(result)
        }
    }
}
