/*
 * Native ad loader for flow ads. It checks its prerequisites in a fixed order and reports the
 * first one missing through onAdFailed. If every check passes, it builds a LandavikNativeAd from
 * the configured FlowAdData and starts that ad's loading.
 */
package ads.flow;

import android.text.TextUtils;

import app.ads.error.AdError2;
import app.ads.nativead.NativeAdBase2;

import com.lanbelor.ads.data.FlowAdData;
import com.lanbelor.ads.data.FlowMsg;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.AdLinkUtils;

import ads.landavik2.LandavikNativeAd;
import ads.config.NativeConfig;
import ads.manager.AdRequestManager;

public final class FlowAdLoader extends NativeAdBase2 {
    public final FlowAdData adData;

    public FlowAdLoader(AdRequestManager adRequestManager, NativeConfig nativeConfig) {
        super(adRequestManager, nativeConfig);
        // The cast throws ClassCastException if the config holds a different data type, while a
        // null value passes and is caught later in loadAd.
        this.adData = (FlowAdData) nativeConfig.adData;
    }

    @Override
    public final void loadAd() {
        // The checks run in this order: ad unit id, placement id, ad data, then network, and each
        // failure returns without creating an ad.
        if (TextUtils.isEmpty(this.adUnitId)) {
            AdLog.logWarning("flow adUnitId is null");
            adListener.onAdFailed(this, AdError2.create(this, "adUnitId is null"));
        } else if (TextUtils.isEmpty(this.placementId)) {
            AdLog.logWarning("flow native placementId is null");
            adListener.onAdFailed(this, AdError2.create(this, "placementId is null"));
        } else if (this.adData == null) {
            AdLog.logWarning("FlowAdData is null");
            adListener.onAdFailed(this, AdError2.create(this, "Flow ad data is null"));
        } else if (!AdLinkUtils.isNetworkConnected(contextProvider.get())) {
            AdLog.logWarning("the network is unavailable");
            adListener.onAdFailed(this, AdError2.create(this, "the network is unavailable"));
        } else {
            FlowAdData adData = this.adData;
            // The ad copies its icon, main image and jump link straight from the data. Title,
            // description and call to action are copied only when a FlowMsg can be derived from
            // it.
            LandavikNativeAd nativeAd = new LandavikNativeAd(this, 1);
            nativeAd.flowAdData = adData;
            nativeAd.iconUrl = adData.getIconImg();
            nativeAd.mainImageUrl = adData.getMainImg();
            nativeAd.jumpLink = adData.getJumpLink();
            FlowMsg msg = AdLinkUtils.getFlowMsg(adData);
            if (msg != null) {
                nativeAd.title = msg.getTitle();
                nativeAd.description = msg.getDesc();
                nativeAd.callToAction = msg.getCallToAction();
            }
            nativeAd.loadAd();
        }
    }
}
