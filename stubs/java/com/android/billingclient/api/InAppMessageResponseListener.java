// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// receives the outcome of showing in-app messages (the stand-in never shows any).
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface InAppMessageResponseListener {

    void onInAppMessageResponse(@NonNull InAppMessageResult inAppMessageResult);
}
