// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 12.x), which is not served for the app's era and cannot run here:
// a banner/MREC view that "loads" through AppLovinAdService and reports to its load listener on the
// main looper; a tap on the view is reported to the click listener.
package com.applovin.adview;

import android.content.Context;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinAdView extends RelativeLayout {
    private final AppLovinAdSize adSize;
    private AppLovinAdLoadListener adLoadListener;
    private AppLovinAdClickListener adClickListener;
    private AppLovinAd currentAd;
    private boolean destroyed;

    public AppLovinAdView(AppLovinAdSize adSize, Context context) {
        super(context);
        this.adSize = adSize;
        setOnClickListener(v -> {
            AppLovinAdClickListener listener = adClickListener;
            if (!destroyed && currentAd != null && listener != null) {
                listener.adClicked(currentAd);
            }
        });
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.adLoadListener = listener;
    }

    public void setAdClickListener(AppLovinAdClickListener listener) {
        this.adClickListener = listener;
    }

    public void loadNextAd() {
        AppLovinSdk.getInstance(getContext()).getAdService().loadNextAd(adSize, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                if (destroyed) {
                    return;
                }
                currentAd = ad;
                AppLovinAdLoadListener listener = adLoadListener;
                if (listener != null) {
                    listener.adReceived(ad);
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                AppLovinAdLoadListener listener = adLoadListener;
                if (!destroyed && listener != null) {
                    listener.failedToReceiveAd(errorCode);
                }
            }
        });
    }

    public void destroy() {
        destroyed = true;
        currentAd = null;
        adLoadListener = null;
        adClickListener = null;
    }
}
