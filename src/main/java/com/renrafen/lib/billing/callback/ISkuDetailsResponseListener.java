/*
 * Declares the SkuDetails callback of Play's older listener again, so it can be passed wherever
 * SkuDetailsResponseListener is expected.
 */
package com.renrafen.lib.billing.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public interface ISkuDetailsResponseListener extends SkuDetailsResponseListener {

    @Override
    void onSkuDetailsResponse(
            BillingResult billingResult,
            List<SkuDetails> list
    );

}
