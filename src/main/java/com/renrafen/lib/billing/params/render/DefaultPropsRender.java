/*
 * Fills a Props with order id, currency and price from Play Billing results: a purchase list, a
 * SkuDetails or a ProductDetails. Each join writes into the Props given, or a new PropsImpl when
 * it is null, and returns that instance so joins can be chained.
 */
package com.renrafen.lib.billing.params.render;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renrafen.lib.billing.params.BasicProp;
import com.renrafen.lib.billing.params.Props;
import com.renrafen.lib.billing.params.PropsImpl;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails;

import java.util.List;

import org.json.JSONObject;

/**
 * The default property renderer, used for filling.
 */
public class DefaultPropsRender implements PropsRender {

  private static final String TAG = "DefaultPropsRender";

  /**
   * Keeps the phase with the strictly largest a across every phase of every offer, so on a tie the
   * earlier one wins; returns null when h is null or empty.
   */
  public PricingPhase getMostPricedOfferPhase(ProductDetails productDetails) {
    PricingPhase currentMax = null;
    List<SubscriptionOfferDetails> purchaseOfferDetailsList = productDetails.h;
    if (purchaseOfferDetailsList != null && !purchaseOfferDetailsList.isEmpty()) {
      // Highest-priced pricing phase across all offers
      long currentMaxPriceAmountMicros = Long.MIN_VALUE;
      for (SubscriptionOfferDetails purchaseOfferDetails : purchaseOfferDetailsList) {
        List<PricingPhase> pricingPhases = purchaseOfferDetails.b.a_4;
        for (PricingPhase pricingPhase : pricingPhases) {
          long nowPriceAmountMicros = pricingPhase.a;
          if (nowPriceAmountMicros > currentMaxPriceAmountMicros) {
            currentMaxPriceAmountMicros = nowPriceAmountMicros;
            currentMax = pricingPhase;
          }
        }
      }
    }
    return currentMax;
  }

  @Override
  public Props join(@Nullable Props props, @Nullable List<Purchase> purchaseList) {
    Props outProps = (props != null ? props : new PropsImpl());

    Purchase purchase = null;
    // Only the first purchase supplies the order id.
    if (purchaseList != null && !purchaseList.isEmpty()) {
      purchase = purchaseList.get(0);
    }
    // A purchase with a missing or empty orderId leaves null, which makes set remove the key; no
    // purchase stores an empty string instead.
    String orderId = null;
    if (purchase != null) {
      orderId = purchase.c.optString("orderId");
      if (TextUtils.isEmpty(orderId)) {
        orderId = null;
      }
    } else {
      orderId = "";
    }

    outProps.set(BasicProp.orderId, orderId);
    return outProps;
  }

  @Override
  public Props join(@Nullable Props props, @Nullable SkuDetails skuDetails) {
    Props outProps = (props != null ? props : new PropsImpl());

    String currency = "";
    float price = 0;
    if (skuDetails != null) {
      JSONObject skuDetailsOriginJson = skuDetails.b;
      currency = skuDetailsOriginJson.optString("price_currency_code");
      // optLong gives 0 for a missing key; dividing by one million as float gives units, e.g.
      // 1990000 becomes 1.99.
      price = skuDetailsOriginJson.optLong("price_amount_micros") / 1_000_000f;
    }

    // With null skuDetails these overwrite any earlier values with an empty currency and price 0.
    outProps.set(BasicProp.currency, currency);
    outProps.set(BasicProp.price, price);

    return outProps;
  }

  @Override
  public Props join(@Nullable Props props, @Nullable ProductDetails productDetails) {
    String.format("join: purchase size: %s", productDetails != null ? productDetails.toString() : "");
    Props outProps = (props != null ? props : new PropsImpl());

    String currency = "";
    float price = 0;

    PricingPhase pricingPhase = null;
    if (productDetails != null) {
      pricingPhase = getMostPricedOfferPhase(productDetails);
    }
    if (pricingPhase != null) {
      // price still holds the raw long here; the division by one million happens when it is set
      // below.
      price = pricingPhase.a;
      currency = pricingPhase.b;
    }

    outProps.set(BasicProp.currency, currency);
    outProps.set(BasicProp.price, price / 1_000_000f);

    return outProps;
  }
}
