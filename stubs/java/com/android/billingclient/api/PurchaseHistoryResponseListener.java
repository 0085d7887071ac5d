// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// receives the answer to a purchase history query.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
