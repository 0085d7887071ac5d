/*
 * Declares Play's purchase history callback again. The result is marked non-null and the record
 * list nullable, so implementations must handle a null list. It can be used wherever
 * PurchaseHistoryResponseListener is expected.
 */
package com.renrafen.lib.billing.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.List;

public interface IPurchaseHistoryRespnseListener extends PurchaseHistoryResponseListener {
    @Override
    void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> list);
}
