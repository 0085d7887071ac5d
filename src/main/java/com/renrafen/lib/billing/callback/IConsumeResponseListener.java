/*
 * Declares the one method of Play's ConsumeResponseListener again, so any implementation can be
 * passed wherever the Play listener is expected.
 */
package com.renrafen.lib.billing.callback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

public interface IConsumeResponseListener extends ConsumeResponseListener {
    @Override
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
