/*
 * Success carries a reason and the purchases; failure carries a reason and an error reason.
 */
package com.renrafen.lib.billing.callback;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface IPurchaseResponseListener {
    void onSuccess(int reason, List<Purchase> purchases);

    void onFailure(int reason, int errorReason);
}
