// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// receives the answer to a consume call, with the token that was consumed.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface ConsumeResponseListener {

    void onConsumeResponse(@NonNull BillingResult billingResult, @NonNull String purchaseToken);
}
