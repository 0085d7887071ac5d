package com.lanbelor.ads.bidding;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/** Type token of the stored best-price map (ad unit or type key to eCPM); {@code b} is its type. */
public final class BiddingForAdx$1 extends TypeToken<Map<String, Double>> {

    public final Type b = getType();
}
