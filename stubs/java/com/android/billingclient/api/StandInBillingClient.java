// Stand-in for Google Play Billing (com.android.billingclient:billing), whose service cannot run
// here: BillingClient.newBuilder(..).build() creates this client. It connects at once and always
// answers unpaid: no products are on sale, the purchase flow ends as cancelled, and no purchases
// are owned. Only a test's own call to testPurchase(..) may add an owned purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.wrapper.MultiAdapter;

public final class StandInBillingClient extends BillingClient {

    private static final List<Purchase> testPurchases = Collections.synchronizedList(new ArrayList<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesListener;
    private boolean ready;

    StandInBillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchasesListener = listener;
    }

    /** For tests only: the app never calls this. Adds a purchase that the client then reports as owned. */
    public static void testPurchase(Purchase purchase) {
        testPurchases.add(purchase);
    }

    /** For tests only: forgets the purchases that testPurchase(..) added. */
    public static void clearTestPurchases() {
        testPurchases.clear();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static List<Purchase> owned() {
        synchronized (testPurchases) {
            return new ArrayList<>(testPurchases);
        }
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    @Override
    public BillingResult f(Activity activity, MultiAdapter params) {
        // In-app messages about declined payments: there is no account here, so none to show.
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> purchasesListener.onPurchasesUpdated(
                result(BillingResponseCode.USER_CANCELED, "No payment can be made here"), null));
        return result(BillingResponseCode.OK, "");
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = owned();
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    @Override
    public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        List<PurchaseHistoryRecord> history = new ArrayList<>();
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), history));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        String token = params.getPurchaseToken();
        boolean found;
        synchronized (testPurchases) {
            found = testPurchases.removeIf(p -> token.equals(p.getPurchaseToken()));
        }
        int code = found ? BillingResponseCode.OK : BillingResponseCode.ITEM_UNAVAILABLE;
        main.post(() -> listener.onConsumeResponse(result(code, ""), token));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }
}
