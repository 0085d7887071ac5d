// Stand-in for Play Billing's internal class BillingClientImpl (the client behind BillingClient, not served here): only the members the merged code in com/android/billingclient/api/i0_2.kt, com/android/billingclient/api/h0_2.kt and r0_2.java and com/android/billingclient/api/r0_2.java uses.
package com.android.billingclient.api;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzs;

/** Connection state and settings of one billing client, as its service connection updates them. */
public class BillingClientImpl {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a;
    /** The context the client binds the billing service with. */
    /** The library version sent to the service (value not in the tree). */
    public String b;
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
    /** Feature flags set from the in-app api level k: l (6+), m (8+), n (9+), o (10+), p (12+), q (14+), r (15+), s (16+), t (17+), u (18+), v (19+), w (20+). */
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;
    public boolean s;
    public boolean t;
    public boolean u;
    public boolean v;
    public boolean w;

    public BillingClientImpl(Context context) {
        this.e = context;
    }
}
