package com.android.billingclient.api;

import java.util.List;

/**
 * The outcome of a purchases or purchase-history query: the billing result and the items found
 * (null on failure); kind tells which query (1 purchases, 0 history).
 */
public final class l0_2 {
    public final int kind;
    public final BillingResult b;
    public final List a;

    public l0_2(int kind, BillingResult result, List items) {
        this.kind = kind;
        this.b = result;
        this.a = items;
    }
}
