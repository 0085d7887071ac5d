// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// a purchase read from its JSON. The stand-in never reports purchases by itself; one only exists
// when a test builds it.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private final String originalJson;
    private final String signature;
    /** The parsed JSON; the app's code reads fields such as "orderId" from it directly. */
    public final JSONObject c;

    public Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.c = new JSONObject(jsonPurchaseInfo);
    }

    @NonNull
    public String getOriginalJson() {
        return originalJson;
    }

    @NonNull
    public String getSignature() {
        return signature;
    }

    @NonNull
    public String getPurchaseToken() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    /** PurchaseState.PURCHASED for a JSON state of 0, PENDING for 4, UNSPECIFIED_STATE otherwise. */
    public int getPurchaseState() {
        switch (c.optInt("purchaseState", 1)) {
            case 0:
                return PurchaseState.PURCHASED;
            case 4:
                return PurchaseState.PENDING;
            default:
                return PurchaseState.UNSPECIFIED_STATE;
        }
    }

    public boolean isAcknowledged() {
        return c.optBoolean("acknowledged");
    }

    /** The product ids: the "productIds" array, or the single "productId". */
    @NonNull
    public List<String> getProducts() {
        return getSkus();
    }

    @NonNull
    public ArrayList<String> getSkus() {
        ArrayList<String> ids = new ArrayList<>();
        JSONArray array = c.optJSONArray("productIds");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } else if (c.has("productId")) {
            ids.add(c.optString("productId"));
        }
        return ids;
    }

    @NonNull
    @Override
    public String toString() {
        return "Purchase. Json: " + originalJson;
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
