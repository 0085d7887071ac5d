package com.renrafen.lib.billing.callback;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Result of {@code BillingManager.queryPurchases}: the billing response code and the valid
 * purchases (may be null when the query failed).
 */
public interface IQueryResponseListener {
    void onSkuListResponse(int responseCode, List<Purchase> purchases);
}
