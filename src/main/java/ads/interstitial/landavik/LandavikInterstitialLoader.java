/*
 * Starts an interstitial load. With no placement id it reports failure through the load listener
 * at once. Otherwise it builds the wrapper, which creates the SDK ad and sets its listener, then
 * calls loadAd on that SDK ad.
 */
package ads.interstitial.landavik;

import android.text.TextUtils;

import app.ads.error.AdError2;
import app.ads.wrapper.AbstractAdHolder;

import com.lanbelor.ads.utils.AdLog;

public final class LandavikInterstitialLoader extends AbstractAdHolder {
    @Override
    public final void loadAd() {

        // TextUtils.isEmpty treats both null and a zero-length placement id as missing.
        if (TextUtils.isEmpty(sdkPlacementId)) {
            AdLog.error("landavik placementId is null");
            getLoadListener().onAdLoadFailure(this, AdError2.create(this, "placementId is null"));
            return;
        }

        LandavikInterstitialAd ad = new LandavikInterstitialAd(this);

        AdLog.d("LandavikInterstitialAd：" + "loadAd");
        ad.ad.loadAd();
    }

    protected LandavikInterstitialLoader() {
        super(null, null);
    }
}
