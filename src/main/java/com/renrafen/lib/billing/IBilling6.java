/*
 * Product-details queries and purchase flows keyed by product id, plus an int BillingClient
 * product type in the purchase flows. BillingManager implements it, so every billing
 * implementation provides these alongside its sku-based methods.
 */
package com.renrafen.lib.billing;

import android.app.Activity;

import com.renrafen.lib.billing.callback.IProductDetailsResponseListener;
import com.renrafen.lib.billing.callback.IPurchaseResponseListener;
import com.renrafen.lib.billing.params.Props;

import java.util.List;

public interface IBilling6 {
    void queryProductDetailsAsync(String productId,
                                  IProductDetailsResponseListener productDetailsResponseListener);

    /**
     * Overload that queries a list of product ids in addition to the single id.
     */
    void queryProductDetailsAsync(String productId,
                                  List<String> productIdList,
                                  IProductDetailsResponseListener productDetailsResponseListener);

    /**
     * Variant that takes no listener, so any result is not reported through this call.
     */
    void queryProductDetailAsync(List<String> productId,
                                 List<String> productIdList);

    void initiatePurchaseFlow(Activity activity, String productId,
                              int billingClientProductType,
                              Props props,
                              IPurchaseResponseListener purchaseResponseListener);

    /**
     * Overload that also takes the old product id being replaced.
     */
    void initiatePurchaseFlow(Activity activity, String productId,
                              String oldSkuProductId,
                              int billingClientProductType,
                              Props props,
                              final IPurchaseResponseListener purchaseResponseListener);



}
