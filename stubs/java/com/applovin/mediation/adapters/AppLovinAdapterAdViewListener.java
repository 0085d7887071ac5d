// Stand-in for AppLovin MAX (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here.
// The callers only use this type in a cast; the call next to it, AppLovinAdapterAdViewListener.a(...),
// is an R8-synthetic SDK accessor, not library API, and is not provided.
package com.applovin.mediation.adapters;

public class AppLovinAdapterAdViewListener {
    AppLovinAdapterAdViewListener() {
    }
}
