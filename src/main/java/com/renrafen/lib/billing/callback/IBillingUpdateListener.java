/*
 * Three callbacks, each reporting a BillingResult: one with owned purchases after a query, one
 * with updated purchases, and one with a consumed purchase token.
 */
package com.renrafen.lib.billing.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public interface IBillingUpdateListener {

    void onQueryPurchasesFinished(
            BillingResult billingResult,
            List<Purchase> purchases);

    void onPurchasesUpdated(
            BillingResult billingResult,
            List<Purchase> purchases);

    void onConsumeFinished(
            BillingResult billingResult,
            String purchaseToken);

}
