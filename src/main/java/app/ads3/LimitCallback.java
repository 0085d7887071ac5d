/*
 * Network callback for the ad-limit request: a non-empty response string is handed to
 * AdLimitManager as the new strategy, and the requester's limitFetching flag is cleared in
 * onComplete. Failures are ignored, leaving the current strategy in place.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;

import com.renrafen.lib.net.NetManager;
import com.lanbelor.ads.AmberAdSdk;
import com.lanbelor.ads.utils.AdLog;
import com.lanbelor.ads.config.limit.AdLimitManager;

public final class LimitCallback implements NetManager.FastCallback {
    public final AdConfigManager requester;

    public LimitCallback(AdConfigManager requester) {
        this.requester = requester;
    }

    @Override
    public final void onSuccess(Context context, Object result) {
        String response = (String) result;
        // The raw response is logged only when the SDK is in test-ad mode.
        if (AmberAdSdk.getInstance().isTestAd()) {
            AdLog.logError("AdLimit ==> " + response, null);
        }
        if (!TextUtils.isEmpty(response)) {
            AdLimitManager.getInstance(context).updateStrategy(response, true);
        }
    }

    @Override
    public final void onFailed(Context context, int code, String message) {
    }

    @Override
    public final void onComplete(Context context) {
        this.requester.limitFetching = false;
    }
}
