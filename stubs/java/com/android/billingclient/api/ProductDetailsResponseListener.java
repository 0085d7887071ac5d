// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// receives the answer to a product-details query.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.List;

public interface ProductDetailsResponseListener {

    void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList);
}
