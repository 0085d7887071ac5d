// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// told when the connection to the (absent) billing service is set up or lost.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {

    void onBillingSetupFinished(@NonNull BillingResult billingResult);

    void onBillingServiceDisconnected();
}
