// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// legacy SKU details read from their JSON ("productId", "type", "price_amount_micros",
// "price_currency_code", "freeTrialPeriod"). The app builds placeholder ones from a JSON string.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String originalJson;
    /** The parsed JSON; the app's code reads the price fields from it directly. */
    public final JSONObject b;

    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        this.originalJson = jsonSkuDetails;
        this.b = new JSONObject(jsonSkuDetails);
    }

    @NonNull
    public String getSku() {
        return b.optString("productId");
    }

    public long getPriceAmountMicros() {
        return b.optLong("price_amount_micros");
    }

    @NonNull
    public String getPriceCurrencyCode() {
        return b.optString("price_currency_code");
    }

    /** An ISO 8601 period such as "P3D", or "" when there is no trial. */
    @NonNull
    public String getFreeTrialPeriod() {
        return b.optString("freeTrialPeriod");
    }

    @NonNull
    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
