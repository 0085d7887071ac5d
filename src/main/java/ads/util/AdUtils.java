package ads.util;

import android.text.TextUtils;

/** Checks on ad identities used by the dispatch and tracking listeners. */
public final class AdUtils {
    private AdUtils() {
    }

    /** A placement id is valid when it is not empty. */
    public static boolean isValid(String placementId) {
        return !TextUtils.isEmpty(placementId);
    }

    /** Ad type 3 is interstitial (see ads.model.AdTypeNames). */
    public static boolean isInterstitialType(int adType) {
        return adType == 3;
    }

    /** Ad type 4 is rewarded video (see ads.model.AdTypeNames). */
    public static boolean isRewardedType(int adType) {
        return adType == 4;
    }
}
