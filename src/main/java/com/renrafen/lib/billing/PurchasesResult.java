/*
 * Pairs a BillingResult with its purchase list. Both are fixed at construction, and
 * getResponseCode reads the code straight from the held result.
 */
package com.renrafen.lib.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

public class PurchasesResult {

    private final BillingResult billingResult;
    private final List<Purchase> purchases;

    public PurchasesResult(
        @NonNull BillingResult billingResult,
        @NonNull List<Purchase> purchasesList
    ) {
        this.billingResult = billingResult;
        this.purchases = purchasesList;
    }

    @NonNull
    public final BillingResult getBillingResult() {
        return billingResult;
    }

    @NonNull
    public final List<Purchase> getPurchasesList() {
        return purchases;
    }

    /**
     * Shortcut for getBillingResult().getResponseCode().
     */
    public final int getResponseCode() {
        return billingResult.getResponseCode();
    }
}
