// Stand-in for Play Billing's internal class BillingClientImpl (the client behind BillingClient, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt and com/android/billingclient/api/h0_2.kt uses.
package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzs;

/** Connection state and settings of one billing client, as its service connection updates them. */
public class BillingClientImpl {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** The context the client binds the billing service with. */
    public Context e;
    /** The logger of billing calls. */
    public BillingLogger f = new BillingLogger();
    /** The bound billing service (null while not connected). */
    public zzs g;
    /** Whether subscriptions (api level 3 or more) are supported. */
    public boolean i;
    /** Whether subscription updates (api level 5 or more) are supported. */
    public boolean j;
    /** The highest in-app api level the service answered. */
    public int k;

    public BillingClientImpl(Context context) {
        this.e = context;
    }
}
