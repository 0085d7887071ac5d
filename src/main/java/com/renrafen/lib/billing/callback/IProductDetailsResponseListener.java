/*
 * Declares the product details callback of Play's listener type again, keeping its non-null result
 * and list. Implementations receive the responses forwarded by
 * IBilling6Impl.queryProductDetailsAsync.
 */
package com.renrafen.lib.billing.callback;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

public interface IProductDetailsResponseListener  extends ProductDetailsResponseListener {
    @Override
    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list);
}
