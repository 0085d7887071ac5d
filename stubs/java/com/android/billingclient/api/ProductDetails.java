// Stand-in for Google Play Billing (com.android.billingclient:billing), which cannot run here:
// product details read from a JSON of the form
// {"productId":..., "type":..., "subscriptionOfferDetails":[{"offerIdToken":...,
//  "pricingPhases":[{"priceAmountMicros":..., "priceCurrencyCode":..., "billingPeriod":...}]}]}.
// The stand-in client has no product catalogue, so these only exist when a test builds them.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {

    private final String originalJson;
    private final JSONObject json;
    /** The subscription offers (null for one-time products), under the field name the app reads. */
    @Nullable
    public final List<SubscriptionOfferDetails> h;

    public ProductDetails(@NonNull String jsonString) throws JSONException {
        this.originalJson = jsonString;
        this.json = new JSONObject(jsonString);
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            h = null;
        } else {
            List<SubscriptionOfferDetails> list = new ArrayList<>();
            for (int i = 0; i < offers.length(); i++) {
                list.add(new SubscriptionOfferDetails(offers.getJSONObject(i)));
            }
            h = list;
        }
    }

    @NonNull
    public String getProductId() {
        return json.optString("productId");
    }

    /** Null for one-time products. */
    @Nullable
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return h;
    }

    @NonNull
    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + originalJson + "'}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        /** The pricing phases, under the field name the app reads. */
        public final PricingPhases b;

        SubscriptionOfferDetails(JSONObject json) throws JSONException {
            offerToken = json.optString("offerIdToken");
            b = new PricingPhases(json.optJSONArray("pricingPhases"));
        }

        @NonNull
        public String getOfferToken() {
            return offerToken;
        }

        @NonNull
        public PricingPhases getPricingPhases() {
            return b;
        }
    }

    public static final class PricingPhases {
        /** The phases, under the field name the app reads. */
        public final List<PricingPhase> a_4 = new ArrayList<>();

        PricingPhases(@Nullable JSONArray phases) throws JSONException {
            if (phases != null) {
                for (int i = 0; i < phases.length(); i++) {
                    a_4.add(new PricingPhase(phases.getJSONObject(i)));
                }
            }
        }

        @NonNull
        public List<PricingPhase> getPricingPhaseList() {
            return a_4;
        }
    }

    public static final class PricingPhase {
        /** Price in micros and currency code, under the field names the app reads. */
        public final long a;
        public final String b;
        private final String billingPeriod;

        PricingPhase(JSONObject json) {
            a = json.optLong("priceAmountMicros");
            b = json.optString("priceCurrencyCode");
            billingPeriod = json.optString("billingPeriod");
        }

        public long getPriceAmountMicros() {
            return a;
        }

        @NonNull
        public String getPriceCurrencyCode() {
            return b;
        }

        /** An ISO 8601 period such as "P1W" or "P3D". */
        @NonNull
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
