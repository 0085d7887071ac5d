package ads.landavik2;

import android.text.TextUtils;

import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.utils.NetworkUtils;

import ads.base.AdLoaderBase;
import app.ads.error.AdError2;

public final class LandavikNativeLoader extends AdLoaderBase {
	@Override
	public final void loadAd() {
		// Checks run in order placement id, config, ad unit id, network; only the first failure is
		// reported.
		if (!TextUtils.isEmpty(this.sdkPlacementId) && this.adConfig != null) {
			if (TextUtils.isEmpty(this.adUnitId)) {
				AdLog.e("landavik adUnitId is null");
				this.loaderCallback.onLoadFailure(this, AdError2.create(this, "adUnitId is null"));
			} else if (!NetworkUtils.isNetworkAvailable(this.contextProvider.getContext(), 1)) {
				AdLog.e("the network is unavailable");
				this.loaderCallback.onLoadFailure(this, AdError2.create(this, "the network is unavailable"));
			} else {
				(new LandavikNativeAd(this, 0)).loadAd();
			}
		} else {
			AdLog.e("landavik native placementId is null");
			this.loaderCallback.onLoadFailure(this, AdError2.create(this, "placementId is null"));
		}
	}

	/**
	 * Built with null arguments to the base constructor.
	 */
	protected LandavikNativeLoader() {
		super(null, null);
	}
}
