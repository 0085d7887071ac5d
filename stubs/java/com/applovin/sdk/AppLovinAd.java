// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// an ad handed out by AppLovinAdService; it only carries its size.
package com.applovin.sdk;

public final class AppLovinAd {
    private final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    public AppLovinAdSize getSize() {
        return size;
    }
}
