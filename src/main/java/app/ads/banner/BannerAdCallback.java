/*
 * Checks the ad response handed back for a banner request and rejects unusable data. Failures call
 * notifyError on the renderer with code -1. Accepted data is stored on the renderer, and an i0_2
 * built from this callback is queued on AdExecutors.executor.
 */
package app.ads.banner;

import android.text.TextUtils;

import com.android.billingclient.api.i0_2;
import com.lanbelor.ads.avazusdk.banner.AdSize;
import com.lanbelor.ads.avazusdk.base.AdError;
import com.lanbelor.ads.avazusdk.data.ResponseData;
import com.lanbelor.ads.avazusdk.data.SimpleAdData;

import app.ads.ResponseCallback;

import landavik.click.AdExecutors;

public final class BannerAdCallback implements ResponseCallback {
    public final BannerAdRenderer listener;
    public BannerAdCallback(BannerAdRenderer listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(ResponseData data) {
        if (!data.isSuccess()) {
            // A response that is not a success becomes an error with code -1 and the response's
            // own message.
            AdError error = new AdError(- 1, data.getMessage());
            BannerAdRenderer listener1 = this.listener;
            listener1.notifyError(error);
            return;
        }

        if (data.getAdData() == null) {
            listener.notifyError(new AdError(- 1, "ad data is null"));
            return;
        }

        BannerAdRenderer listener1 = this.listener;
        SimpleAdData simpleAdData = data.getAdData().toSimpleBannerAdData();
        // The data is stored on the renderer before the content checks, so the renderer keeps it
        // even when a check below rejects it.
        listener1.adData = simpleAdData;

        // A 50-high banner is rejected only when both the small picture and the title are empty.
        // Every other size needs a title.
        if (this.listener.adSize == AdSize.BANNER_HEIGHT_50? true : false) {
            if (TextUtils.isEmpty(this.listener.adData.getAdSmallPic()) && TextUtils.isEmpty(this.listener.adData.getAdTitle())) {
                listener.notifyError(new AdError(- 1, "ad no pic and title"));
                return;
            }
        } else if (TextUtils.isEmpty(this.listener.adData.getAdTitle())) {
            listener.notifyError(new AdError(- 1, "ad no title"));
            return;
        }

        // This step is reached only after all checks pass. The 28 is passed as the i0_2
        // constructor stands.
        i0_2 notifier = new i0_2(this, 28);
        AdExecutors.executor.execute(notifier);
    }

    @Override
    public final void onFailure(String errorMsg) {
        // A transport failure uses the same -1 code as the rejections in onResponse.
        AdError error = new AdError(-1, errorMsg);
        listener.notifyError(error);
    }

    @Override
    public final void onComplete() {

    }
}
