// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// a loaded ad; network name and revenue come from plain fields (the stand-in earns nothing).
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

public class MaxAd {
    private final MaxAdFormat format;
    private final String adUnitId;
    private final String networkName;
    private final double revenue;
    private final MaxNativeAd nativeAd;

    public MaxAd(MaxAdFormat format, String adUnitId, String networkName, double revenue, MaxNativeAd nativeAd) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
        this.nativeAd = nativeAd;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public double getRevenue() {
        return revenue;
    }

    public MaxNativeAd getNativeAd() {
        return nativeAd;
    }
}
