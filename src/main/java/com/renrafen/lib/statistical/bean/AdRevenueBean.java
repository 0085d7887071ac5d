/*
 * A mutable holder for one ad impression's revenue, which the sinks read when they report it.
 * Setters store values as given, with no checks. Revenue and currency are set together, currency
 * starts as "USD" and mediation as MEDIATION_CUSTOM, so an untouched bean reports 0.0 USD with
 * "custom" mediation.
 */
package com.renrafen.lib.statistical.bean;

import androidx.annotation.Nullable;

/**
 * Revenue of one ad impression, as handed to {@code StatisticalManager.trackAdRevenue}.
 */
public class AdRevenueBean {

    /** Mediation by the app's own ad SDK. */
    public static final int MEDIATION_CUSTOM = 1;
    /** Mediation by AppLovin MAX. */
    public static final int MEDIATION_APPLOVIN_MAX = 2;

    private double revenue;
    private String currency = "USD";
    private String adRevenueNetwork;
    private int mediationNetwork = MEDIATION_CUSTOM;
    private String adRevenueUnit;
    private String adRevenuePlacement;

    /**
     * Nothing is checked here: a null currency replaces the "USD" default and is passed to the
     * sinks as null.
     */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getCurrency() {
        return currency;
    }

    public void setAdRevenueNetwork(@Nullable String network) {
        this.adRevenueNetwork = network;
    }

    @Nullable
    public String getAdRevenueNetwork() {
        return adRevenueNetwork;
    }

    public void setMediationNetwork(int mediationNetwork) {
        this.mediationNetwork = mediationNetwork;
    }

    public int getMediationNetwork() {
        return mediationNetwork;
    }

    /** Name of the mediation for reports: "applovin_max" or "custom". */
    public String getMediationName() {
        // Every value other than MEDIATION_APPLOVIN_MAX, unknown numbers included, maps to
        // "custom". For example, 2 gives "applovin_max", while 1 or 7 gives "custom".
        return mediationNetwork == MEDIATION_APPLOVIN_MAX ? "applovin_max" : "custom";
    }

    public void setAdRevenueUnit(@Nullable String unit) {
        this.adRevenueUnit = unit;
    }

    @Nullable
    public String getAdRevenueUnit() {
        return adRevenueUnit;
    }

    public void setAdRevenuePlacement(@Nullable String placement) {
        this.adRevenuePlacement = placement;
    }

    @Nullable
    public String getAdRevenuePlacement() {
        return adRevenuePlacement;
    }

    @Override
    public String toString() {
        // The mediation is shown by name rather than number, and unset string fields print as
        // "null".
        return "AdRevenueBean{revenue=" + revenue + ", currency=" + currency
            + ", network=" + adRevenueNetwork + ", mediation=" + getMediationName()
            + ", unit=" + adRevenueUnit + ", placement=" + adRevenuePlacement + '}';
    }
}
