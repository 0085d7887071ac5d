/*
 * Contract for an object that holds the current purchase request, starts purchase flows, and
 * exposes a BillingClient that may be null. It also receives purchase-update and product-query
 * results, maps a product id to its billing type, and runs requests that need a service
 * connection.
 */
package com.renrafen.lib.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrafen.lib.billing.callback.IPurchaseResponseListener;
import com.renrafen.lib.billing.params.Props;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

public interface BillingHost {
    void setCurrentPurchase(@Nullable final IPurchaseResponseListener purchaseResponseListener,
                                   @NonNull String skuInApp, @Nullable String sub, @NonNull Props props);

    void startPurchaseFlow(String skuInApp);

    /**
     * Nullable, so callers must check the result before use.
     */
    @Nullable
    BillingClient getClient();

    void onPurchasesUpdated(@NonNull BillingResult billingResult);

    void onProductQueried(@Nullable ProductDetails productDetails);

    /**
     * Returns null for a product id it cannot classify.
     */
    @Nullable
    String getBillingTypeById(@NonNull String productId);

    void executeServiceRequest(@NonNull Runnable runnable);
}
