package com.android.billingclient.api;

/**
 * A checked service response: b the billing result (the shared success result m0_2.k when the
 * response is usable), a the code under which a failure is logged.
 */
public final class o0_2 {
    public final int a;
    public final Object b;

    public o0_2(int logCode, BillingResult result) {
        this.a = logCode;
        this.b = result;
    }
}
