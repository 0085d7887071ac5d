/*
 * Runs one of several background tasks chosen by a_4, each reading its inputs from the untyped
 * fields b, c and d set by one of two constructors. Billing kinds 0 to 5 take the client from b
 * and send requests through client.g with the package name from client.e. They turn the returned
 * Bundles into BillingResult values and product, purchase or history objects and hand them to the
 * listener held in d, while kind 3 returns the service's reply itself. The remaining kinds take a
 * zzhn from d: kind 6 always ends by throwing, and every other kind prunes and then reads stored
 * trigger URIs for the app named in the zzo parcel from b, returning them as a list. Most billing
 * failures are passed to client.f.w with numeric codes and turned into a result for the listener
 * rather than thrown.
 */
package com.android.billingclient.api;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zze;
import com.google.android.gms.internal.play_billing.zzm;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzfw;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzhn;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.MeasurementStore;

import app.ads.logging.ClickGuard;
import tasks.AppIdLabel;
import tasks.TaskHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries a task kind and three untyped arguments so a single Callable can hold any of the tasks;
 * the constructor used decides what b, c and d contain.
 */
public final class r0_2 implements Callable {
    // Selects which task call() runs.
    public final int a_4;
    /**
     * The BillingClientImpl under the first constructor, the zzo parcel under the second; call()
     * casts it to what the kind expects, so a kind paired with the wrong constructor fails with
     * ClassCastException.
     */
    public final Object b;
    /**
     * Product or purchase parameters, an item type or a String for billing kinds, or the extras
     * Bundle under the second constructor.
     */
    public final Object c;
    /**
     * Usually the listener that receives the billing result; under the second constructor it holds
     * the zzhn service.
     */
    public final Object d;

    /**
     * First constructor, used by kinds 0 to 5, which all read the client from b.
     */
    public r0_2(BillingClientImpl client, Object first, Object second, int kind) {
        a_4 = kind;
        b = client;
        c = first;
        d = second;
    }

    @Override
    public final Object call() throws RemoteException {
        switch (this.a_4) {
            // Queries product details at most 20 ids per service call and accumulates every
            // decoded ProductDetails across all chunks into one list.
            case 0: {
                BillingClientImpl client = (BillingClientImpl) this.b;
                d0_2 params = (d0_2) this.c;
                ProductDetailsResponseListener listener = (ProductDetailsResponseListener) this.d;
                ArrayList productDetailsList = new ArrayList<>();
                String productType = params.a();
                // An empty product list skips the service entirely and reports code 0 with an
                // empty message.
                List products = params.a;
                int size = products.size();
                int start = 0;
                String debugMessage;
                int responseCode;
                // The label lets a JSON failure inside the inner for loop stop the whole query,
                // not only the current chunk.
                queryLoop:
                while (true) {
                    if (start >= size) {
                        debugMessage = "";
                        responseCode = 0;
                        break;
                    }
                    // With 45 products start takes 0, 20 and 40, giving chunks [0,20), [20,40) and
                    // [40,45); the next start of 60 passes size and ends with success. Advancing
                    // by end rather than chunkEnd still stops the loop, since any start at or past
                    // size ends it.
                    int end = start + 20;
                    int chunkEnd = end > size ? size : end;
                    // Copies the sublist view into its own list, so later reads of the chunk do
                    // not go through products.
                    ArrayList chunk = new ArrayList<>(products.subList(start, chunkEnd));
                    ArrayList<String> productIds = new ArrayList<>();
                    int chunkSize = chunk.size();
                    for (int i = 0; i < chunkSize; i++) {
                        productIds.add(((c0_2) chunk.get(i)).a);
                    }
                    Bundle bundle1 = new Bundle();
                    bundle1.putStringArrayList("ITEM_ID_LIST", productIds);
                    bundle1.putString("playBillingLibraryVersion", client.b);
                    Bundle response;
                    try {
                        zze service = client.g;
                        // client.w selects API version 20 when set and 17 otherwise.
                        int apiVersion = true == client.w ? 20 : 17;
                        String packageName = client.e.getPackageName();
                        String version = client.b;
                        if (TextUtils.isEmpty(null)) {
                            client.e.getPackageName();
                        }
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("playBillingLibraryVersion", version);
                        bundle2.putBoolean("enablePendingPurchases", true);
                        bundle2.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        ArrayList<String> offerIdTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        int itemCount = chunk.size();
                        boolean hasOfferIdToken = false;
                        boolean hasFirstParty = false;
                        // Adds one offerIdTokens entry per product, and a serializedDocIds entry
                        // only for products whose b field equals "first_party", which also sets
                        // hasFirstParty.
                        for (int i = 0; i < itemCount; i++) {
                            c0_2 product = (c0_2) chunk.get(i);
                            offerIdTokens.add(null);
                            hasOfferIdToken |= !TextUtils.isEmpty(null);
                            if (product.b.equals("first_party")) {
                                zzm.zzc(null, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                serializedDocIds.add(null);
                                hasFirstParty = true;
                            }
                        }
                        // Optional lists are attached only when they carry something, so a chunk
                        // with no first_party product sends no doc id list.
                        if (hasOfferIdToken) {
                            bundle2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (hasFirstParty && !TextUtils.isEmpty(null)) {
                            bundle2.putString("accountName", null);
                        }
                        // Both bundles go to client.g.zzl with productType; any exception here,
                        // remote or not, ends the whole query with code 6.
                        response = service.zzl(apiVersion, packageName, productType, bundle1, bundle2);
                    } catch (Exception e) {
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
                        client.f.w(com.bumptech.glide.e_2.Y(43, 7, m0_2.j));
                        debugMessage = "An internal error occurred.";
                        responseCode = 6;
                        break;
                    }
                    // Preset for the null-response branch; the paths below reassign it from the
                    // response.
                    debugMessage = "Item is unavailable for purchase.";
                    if (response == null) {
                        zzb.zzj("BillingClient", "queryProductDetailsAsync got empty product details response.");
                        BillingLogger logger = client.f;
                        BillingResult billingResult = BillingResult.newBuilder().setResponseCode(4)
                                .setDebugMessage("Item is unavailable for purchase.").build();
                        logger.w(com.bumptech.glide.e_2.Y(44, 7, billingResult));
                        responseCode = 4;
                        break;
                    }
                    // The presence of DETAILS_LIST alone marks this chunk as succeeded, whatever
                    // response code the Bundle also holds.
                    if (response.containsKey("DETAILS_LIST")) {
                        ArrayList<String> detailsList = response.getStringArrayList("DETAILS_LIST");
                        // A present key with a null list is reported as code 4, like a null
                        // response.
                        if (detailsList == null) {
                            zzb.zzj("BillingClient", "queryProductDetailsAsync got null response list");
                            client.f.w(com.bumptech.glide.e_2.Y(46, 7, m0_2.z));
                            responseCode = 4;
                            break;
                        }
                        for (int i = 0; i < detailsList.size(); i++) {
                            String json = detailsList.get(i);
                            ProductDetails productDetails;
                            // One undecodable entry stops all chunks with code 6; details already
                            // decoded in this and earlier chunks stay in the list handed to the
                            // listener.
                            try {
                                productDetails = new ProductDetails(json);
                            } catch (JSONException e) {
                                zzb.zzk("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                                BillingLogger logger = client.f;
                                BillingResult billingResult = BillingResult.newBuilder().setResponseCode(6)
                                        .setDebugMessage("Error trying to decode SkuDetails.").build();
                                logger.w(com.bumptech.glide.e_2.Y(47, 7, billingResult));
                                debugMessage = "Error trying to decode SkuDetails.";
                                responseCode = 6;
                                break queryLoop;
                            }
                            zzb.zzi("BillingClient", "Got product details: ".concat(productDetails.toString()));
                            productDetailsList.add(productDetails);
                        }
                        start = end;
                        continue;
                    }
                    // Without DETAILS_LIST, the response's own code and message decide, and a
                    // non-zero code is passed to the listener unchanged.
                    responseCode = zzb.zzb(response, "BillingClient");
                    debugMessage = zzb.zzf(response, "BillingClient");
                    if (responseCode != 0) {
                        zzb.zzj("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                        client.f.w(com.bumptech.glide.e_2.Y(23, 7, m0_2.a(responseCode, debugMessage)));
                        break;
                    }
                    // Code 0 with no details list is reported as error 6, keeping the message
                    // taken from the response.
                    zzb.zzj("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                    BillingLogger logger = client.f;
                    BillingResult billingResult = BillingResult.newBuilder().setResponseCode(6)
                            .setDebugMessage(debugMessage).build();
                    logger.w(com.bumptech.glide.e_2.Y(45, 7, billingResult));
                    responseCode = 6;
                    break;
                }
                // Every break and the normal end of the loop reach here, so the listener always
                // gets the accumulated list, which may be partial when the code is not 0.
                BillingResult billingResult = BillingResult.newBuilder().setResponseCode(responseCode)
                        .setDebugMessage(debugMessage).build();
                listener.onProductDetailsResponse(billingResult, productDetailsList);
                return null;
            }
            // Consumes the purchase named by params.a() and reports the token back with the result
            // in every outcome.
            case 1: {
                BillingClientImpl client = (BillingClientImpl) this.b;
                c_2 params = (c_2) this.c;
                ConsumeResponseListener listener = (ConsumeResponseListener) this.d;
                String debugMessage = "";
                String purchaseToken = params.a();
                try {
                    zzb.zzi("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    int responseCode;
                    // When client.n is set, zze at version 9 returns a Bundle carrying a code and
                    // message; otherwise zza at version 3 returns only an int code and the message
                    // stays empty.
                    if (client.n) {
                        zze service = client.g;
                        String packageName = client.e.getPackageName();
                        boolean withVersion = client.n;
                        String version = client.b;
                        Bundle extras = new Bundle();
                        if (withVersion) {
                            extras.putString("playBillingLibraryVersion", version);
                        }
                        Bundle response = service.zze(9, packageName, purchaseToken, extras);
                        // Bundle.getInt returns 0 when RESPONSE_CODE is absent, so a reply without
                        // it counts as code 0.
                        responseCode = response.getInt("RESPONSE_CODE");
                        debugMessage = zzb.zzf(response, "BillingClient");
                    } else {
                        responseCode = client.g.zza(3, client.e.getPackageName(), purchaseToken);
                    }
                    BillingResult billingResult = BillingResult.newBuilder().setResponseCode(responseCode)
                            .setDebugMessage(debugMessage).build();
                    // Both branches call the listener; a non-zero code is also passed to
                    // client.f.w with codes 23 and 4.
                    if (responseCode == 0) {
                        zzb.zzi("BillingClient", "Successfully consumed purchase.");
                        listener.onConsumeResponse(billingResult, purchaseToken);
                    } else {
                        zzb.zzj("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                        client.f.w(com.bumptech.glide.e_2.Y(23, 4, billingResult));
                        listener.onConsumeResponse(billingResult, purchaseToken);
                    }
                } catch (Exception e) {
                    // Any exception replaces the result with m0_2.l, still delivered to the
                    // listener along with the token.
                    zzb.zzk("BillingClient", "Error consuming purchase!", e);
                    BillingLogger logger = client.f;
                    BillingResult serviceError = m0_2.l;
                    logger.w(com.bumptech.glide.e_2.Y(29, 4, serviceError));
                    listener.onConsumeResponse(serviceError, purchaseToken);
                }
                return null;
            }
            // Acknowledges the purchase token from params.a() at API version 9 with the library
            // version in the extras.
            case 2: {
                BillingClientImpl client = (BillingClientImpl) this.b;
                c_2 params = (c_2) this.c;
                AcknowledgePurchaseResponseListener listener = (AcknowledgePurchaseResponseListener) this.d;
                Bundle response;
                try {
                    zze service = client.g;
                    String packageName = client.e.getPackageName();
                    String purchaseToken = params.a();
                    String version = client.b;
                    Bundle extras = new Bundle();
                    extras.putString("playBillingLibraryVersion", version);
                    response = service.zzd(9, packageName, purchaseToken, extras);
                } catch (Exception e) {
                    // A failed call reports m0_2.l and returns at once, so the parsing below never
                    // runs without a response.
                    zzb.zzk("BillingClient", "Error acknowledge purchase!", e);
                    BillingLogger logger = client.f;
                    BillingResult serviceError = m0_2.l;
                    logger.w(com.bumptech.glide.e_2.Y(28, 3, serviceError));
                    listener.onAcknowledgePurchaseResponse(serviceError);
                    return null;
                }
                // The listener gets the extracted code and message whatever the code is; nothing
                // is passed to client.f.w on this path.
                int responseCode = zzb.zzb(response, "BillingClient");
                String debugMessage = zzb.zzf(response, "BillingClient");
                BillingResult billingResult = BillingResult.newBuilder().setResponseCode(responseCode)
                        .setDebugMessage(debugMessage).build();
                listener.onAcknowledgePurchaseResponse(billingResult);
                return null;
            }
            // Passes both strings straight to client.g.zzf at version 3 with the package name and
            // returns its reply unchanged; nothing is caught or reported.
            case 3: {
                BillingClientImpl client = (BillingClientImpl) this.b;
                String first = (String) this.c;
                String second = (String) this.d;
                return client.g.zzf(3, client.e.getPackageName(), first, second, null);
            }
            // Lists owned purchases of itemType, following continuation tokens until none is
            // returned, and delivers every page's purchases together.
            case 4: {
                BillingClientImpl client = (BillingClientImpl) this.b;
                String itemType = (String) this.c;
                zzb.zzi("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
                ArrayList purchases = new ArrayList<>();
                // Built once and reused for every page request.
                Bundle extras = zzb.zzc(client.n, client.v, true, false, client.b);
                // null requests the first page.
                String continuationToken = null;
                l0_2 result;
                pageLoop:
                while (true) {
                    Bundle response;
                    try {
                        if (client.n) {
                            // client.n chooses zzj with the extras, at version 19 or 9 depending
                            // on client.v, over zzi at version 3, which takes no extras.
                            response = client.g.zzj(true == client.v ? 19 : 9, client.e.getPackageName(), itemType, continuationToken, extras);
                        } else {
                            response = client.g.zzi(3, client.e.getPackageName(), itemType, continuationToken);
                        }
                    } catch (Exception e) {
                        // A failed request discards pages already collected and reports m0_2.l
                        // with no list.
                        BillingLogger logger = client.f;
                        BillingResult serviceError = m0_2.l;
                        logger.w(com.bumptech.glide.e_2.Y(52, 9, serviceError));
                        zzb.zzk("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
                        result = new l0_2(1, serviceError, null);
                        break;
                    }
                    // parsedResponse.b is cast to the result and parsedResponse.a is passed on
                    // when the result is not m0_2.k. The check compares references, so only that
                    // exact instance lets the page be read.
                    o0_2 parsedResponse = ClickGuard.parse(response, "getPurchase()");
                    BillingResult billingResult = (BillingResult) parsedResponse.b;
                    if (billingResult != m0_2.k) {
                        client.f.w(com.bumptech.glide.e_2.Y(parsedResponse.a, 9, billingResult));
                        result = new l0_2(1, billingResult, null);
                        break;
                    }
                    // All three lists are read at the same index i, so skus and signatures must be
                    // at least as long as purchaseDataList.
                    ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    for (int i = 0; i < purchaseDataList.size(); i++) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatures.get(i);
                        zzb.zzi("BillingClient", "Sku is owned: ".concat(String.valueOf(skus.get(i))));
                        Purchase purchase;
                        try {
                            // One undecodable entry drops every purchase collected so far, earlier
                            // pages included, and ends with m0_2.j and no list.
                            purchase = new Purchase(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingLogger logger = client.f;
                            BillingResult developerError = m0_2.j;
                            logger.w(com.bumptech.glide.e_2.Y(51, 9, developerError));
                            result = new l0_2(1, developerError, null);
                            break pageLoop;
                        }
                        JSONObject json = purchase.c;
                        // The token comes from "token" if present, else from "purchaseToken", else
                        // is empty; for {"purchaseToken":"x"} it is "x" and nothing is flagged.
                        // Purchases without a token are still kept.
                        if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                            zzb.zzj("BillingClient", "BUG: empty/null token!");
                            missingToken = true;
                        }
                        purchases.add(purchase);
                    }
                    // Passed on at most once per page, however many purchases on it lacked a
                    // token.
                    if (missingToken) {
                        client.f.w(com.bumptech.glide.e_2.Y(26, 9, m0_2.j));
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzi("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // A null or empty token ends paging; otherwise the loop requests the next page
                    // with it.
                    if (TextUtils.isEmpty(continuationToken)) {
                        result = new l0_2(1, m0_2.k, purchases);
                        break;
                    }
                }
                // result.a is null on every failure path, and the listener then receives zzu.zzk()
                // in place of null.
                List purchaseList = result.a;
                if (purchaseList != null) {
                    ((PurchasesResponseListener) this.d).onQueryPurchasesResponse(result.b, purchaseList);
                } else {
                    ((PurchasesResponseListener) this.d).onQueryPurchasesResponse(result.b, zzu.zzk());
                }
                return null;
            }
            // Pages through purchase history records in the same way as the owned-items query,
            // with its own codes and a support check.
            case 5: {
                BillingClientImpl client = (BillingClientImpl) this.b;
                String itemType = (String) this.c;
                zzb.zzi("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                ArrayList records = new ArrayList<>();
                Bundle extras = zzb.zzc(client.n, client.v, true, false, client.b);
                String continuationToken = null;
                l0_2 result;
                while (true) {
                    // client.l is tested before every page; when it is false the result is m0_2.p,
                    // and if it is false on the first page no request is made.
                    if (!client.l) {
                        zzb.zzj("BillingClient", "getPurchaseHistory is not supported on current device");
                        result = new l0_2(0, m0_2.p, null);
                        break;
                    }
                    Bundle response;
                    try {
                        // Always version 6 with the shared extras; only RemoteException is caught,
                        // so other exceptions leave call().
                        response = client.g.zzh(6, client.e.getPackageName(), itemType, continuationToken, extras);
                    } catch (RemoteException e) {
                        zzb.zzk("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        BillingLogger logger = client.f;
                        BillingResult serviceError = m0_2.l;
                        logger.w(com.bumptech.glide.e_2.Y(59, 11, serviceError));
                        result = new l0_2(0, serviceError, null);
                        break;
                    }
                    o0_2 parsedResponse = ClickGuard.parse(response, "getPurchaseHistory()");
                    BillingResult billingResult = (BillingResult) parsedResponse.b;
                    // Any result other than the exact m0_2.k instance ends paging with that result
                    // and no records.
                    if (billingResult != m0_2.k) {
                        client.f.w(com.bumptech.glide.e_2.Y(parsedResponse.a, 11, billingResult));
                        result = new l0_2(0, billingResult, null);
                        break;
                    }
                    ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchaseDataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean missingToken = false;
                    for (int i = 0; i < purchaseDataList.size(); i++) {
                        String purchaseData = purchaseDataList.get(i);
                        String signature = signatures.get(i);
                        zzb.zzi("BillingClient", "Purchase record found for sku : ".concat(String.valueOf(skus.get(i))));
                        PurchaseHistoryRecord record;
                        try {
                            // A decode failure calls the listener directly with no list and
                            // returns, skipping the common call after the loop.
                            record = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException e) {
                            zzb.zzk("BillingClient", "Got an exception trying to decode the purchase!", e);
                            BillingLogger logger = client.f;
                            BillingResult developerError = m0_2.j;
                            logger.w(com.bumptech.glide.e_2.Y(51, 11, developerError));
                            l0_2 errorResult = new l0_2(0, developerError, null);
                            ((PurchaseHistoryResponseListener) this.d).onPurchaseHistoryResponse(errorResult.b, errorResult.a);
                            return null;
                        }
                        JSONObject json = record.c;
                        if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                            zzb.zzj("BillingClient", "BUG: empty/null token!");
                            missingToken = true;
                        }
                        records.add(record);
                    }
                    if (missingToken) {
                        client.f.w(com.bumptech.glide.e_2.Y(26, 11, m0_2.j));
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzi("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // Ends paging; the listener after the loop receives result.a as it is, so it
                    // is null on failure paths rather than replaced.
                    if (TextUtils.isEmpty(continuationToken)) {
                        result = new l0_2(0, m0_2.k, records);
                        break;
                    }
                }
                ((PurchaseHistoryResponseListener) this.d).onPurchaseHistoryResponse(result.b, result.a);
                return null;
            }
            // Calls service.a.U(), readies the TaskHolder from service.a.h through zznc.t and
            // prepare, then always throws IllegalStateException, so this kind never returns.
            case 6: {
                zzhn service = (zzhn) this.d;
                service.a.U();
                TaskHolder holder = service.a.h;
                zznc.t(holder);
                holder.prepare();
                ((zzhj) holder.delegate).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Used with the second constructor: returns the trigger URIs stored for the parcel's
            // app, after pruning those the extras Bundle names.
            default: {
                zzhn service = (zzhn) this.d;
                service.a.U();
                zznc measurementService = service.a;
                zzo parcel = (zzo) this.b;
                BaseBundle extras = (Bundle) this.c;
                measurementService.zzl().q();
                List list;
                // The store is touched only when zzpg.zza() and the zzbf.z0 check for parcel.a are
                // both true and parcel.a is not null; otherwise a new empty list is returned.
                if (zzpg.zza() && measurementService.K().C(parcel.a, zzbf.z0)) {
                    String appId = parcel.a;
                    if (appId != null) {
                        if (extras != null) {
                            // The two arrays are paired by index. A missing uriSources skips
                            // pruning silently; a missing uriTimestamps or a length mismatch logs
                            // a message instead; the query below runs in every case.
                            int[] uriSources = extras.getIntArray("uriSources");
                            long[] uriTimestamps = extras.getLongArray("uriTimestamps");
                            if (uriSources != null) {
                                if (uriTimestamps != null && uriTimestamps.length == uriSources.length) {
                                    // Each pair deletes the app's rows for that source with
                                    // timestamp_millis at or below the timestamp; sources [1, 2]
                                    // with timestamps [100, 200] delete source 1 rows up to 100
                                    // and source 2 rows up to 200.
                                    for (int i = 0; i < uriSources.length; i++) {
                                        MeasurementStore store = measurementService.c;
                                        zznc.t(store);
                                        int source = uriSources[i];
                                        long timestamp = uriTimestamps[i];
                                        Preconditions.checkNotEmpty(appId);
                                        store.beginOperation();
                                        store.endOperation();
                                        try {
                                            int deleted = store.database().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                            store.zzj().n.a(appId, "Pruned " + deleted + " trigger URIs. appId, source, timestamp", source, timestamp);
                                        } catch (SQLiteException e) {
                                            zzfw logger = store.zzj();
                                            AppIdLabel appIdLabel = zzfw.w(appId);
                                            logger.f.d("Error pruning trigger URIs. appId", appIdLabel, e);
                                        }
                                    }
                                } else {
                                    measurementService.zzj().f.b("Uri sources and timestamps do not match");
                                }
                            }
                        }
                        MeasurementStore store = measurementService.c;
                        zznc.t(store);
                        Preconditions.checkNotEmpty(appId);
                        store.beginOperation();
                        store.endOperation();
                        list = new ArrayList<>();
                        Cursor cursor = null;
                        try {
                            // Reads every stored row for the app in rowid order, taking the uri,
                            // timestamp and source columns in that order, matching the indexes
                            // used below.
                            cursor = store.database().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                            if (cursor.moveToFirst()) {
                                do {
                                    String triggerUri = cursor.getString(0);
                                    // A null trigger_uri column becomes an empty string, so each
                                    // zzmu gets a non-null uri.
                                    if (triggerUri == null) {
                                        triggerUri = "";
                                    }
                                    long timestampMillis = cursor.getLong(1);
                                    int source = cursor.getInt(2);
                                    list.add(new zzmu(triggerUri, timestampMillis, source));
                                } while (cursor.moveToNext());
                            }
                            return list;
                        } catch (SQLiteException e) {
                            // A query failure is logged and yields Collections.emptyList(), which
                            // cannot be modified, unlike the ArrayList returned on other paths.
                            store.zzj().f.d("Error querying trigger uris. appId", zzfw.w(appId), e);
                            list = Collections.emptyList();
                            return list;
                        } finally {
                            // Closes the cursor on every path, including the returns inside the
                            // try.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
                list = new ArrayList<>();
                return list;
            }
        }
    }

    /**
     * Second constructor, with a different field order: the parcel goes in b, the extras in c and
     * the service in d, matching the casts in kind 6 and the default branch.
     */
    public r0_2(zzhn service, AbstractSafeParcelable parcelable, Object extra, int kind) {
        a_4 = kind;
        b = parcelable;
        c = extra;
        d = service;
    }
}
