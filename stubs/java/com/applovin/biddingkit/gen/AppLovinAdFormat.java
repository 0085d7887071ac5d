// Stand-in for the AppLovin copy of BiddingKit (com.applovin.biddingkit, vendored by the app; not a public Maven artifact):
// AppLovin ad formats (the callers only bid for interstitials).
package com.applovin.biddingkit.gen;

public enum AppLovinAdFormat {
    INTERSTITIAL
}
