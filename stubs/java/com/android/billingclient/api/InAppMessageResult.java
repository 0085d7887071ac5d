// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// the outcome of showing in-app messages: a response code and, if a purchase was updated, its token.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

public final class InAppMessageResult {

    private final int responseCode;
    @Nullable
    private final String purchaseToken;

    public InAppMessageResult(int responseCode, @Nullable String purchaseToken) {
        this.responseCode = responseCode;
        this.purchaseToken = purchaseToken;
    }

    public int getResponseCode() {
        return responseCode;
    }

    @Nullable
    public String getPurchaseToken() {
        return purchaseToken;
    }
}
