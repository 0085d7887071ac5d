/*
 * Starts a banner load for this holder: an empty or null placementId is logged and reported as a
 * load failure to the load listener, otherwise a new BannerAdView built on this holder does the
 * load.
 */
package ads.landavik;

import android.text.TextUtils;

import com.lanbelor.ads.utils.AdLog;

import app.ads.error.AdError2;
import app.ads.wrapper.AbstractAdHolder;
import app.banner.BannerAdView;

public final class LandavikAd extends AbstractAdHolder {

    @Override
    public final void loadAd() {
        if (TextUtils.isEmpty(placementId)) {
            AdLog.error("landavik placementId is null");
            getLoadListener().onAdLoadFailure(this, AdError2.create(this, "placementId is null"));
            return;
        }
        final BannerAdView bannerAdView = new BannerAdView(this, 1);
        bannerAdView.loadAd();
    }

    protected LandavikAd() {
        super(null, null);
    }
}
