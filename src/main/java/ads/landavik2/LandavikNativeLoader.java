/*
 * Checks preconditions in order before starting a Landavik native load: a non-empty placement ID
 * together with a config, then an ad unit ID, then network availability. The first check that
 * fails is logged and reported to the load listener with its own message. Only when all checks
 * pass is a variant 0 LandavikNativeAd created and its loadAd called.
 */
package ads.landavik2;

import android.text.TextUtils;

import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.NetworkHelper;

import app.ads.wrapper.AbstractAdHolder;
import app.ads.error.AdError2;

public final class LandavikNativeLoader extends AbstractAdHolder {
	@Override
	public final void loadAd() {
		if (!TextUtils.isEmpty(this.sdkPlacementId) && this.adConfig != null) {
			if (TextUtils.isEmpty(this.adUnitId)) {
				AdLog.error("landavik adUnitId is null");
				getLoadListener().onAdLoadFailure(this, AdError2.create(this, "adUnitId is null"));
			} else if (!NetworkHelper.isNetworkAvailable(this.adRequestManager.getContext(), 1)) {
				AdLog.error("the network is unavailable");
				getLoadListener().onAdLoadFailure(this, AdError2.create(this, "the network is unavailable"));
			} else {
				(new LandavikNativeAd(this, 0)).loadAd();
			}
		} else {
			AdLog.error("landavik native placementId is null");
			getLoadListener().onAdLoadFailure(this, AdError2.create(this, "placementId is null"));
		}
	}

	protected LandavikNativeLoader() {
		super(null, null);
	}
}
