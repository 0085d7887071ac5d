/*
 * Decides on each activity resume whether the stored ad session in the AdResumeState singleton has
 * ended. A stored ad is kept only for four platform codes and for types that map to 1–4; anything
 * else clears the state. For mapped types 3 and 4 an exact ad-activity class match ends the
 * session, and any activity outside every ad SDK package prefix ends it too, calling
 * logClickReturn first when adShowing was set.
 */
package com.lanbelor.ads.utils;

import android.app.Activity;

import app.ads.logging.AdEventLogger;

import java.util.List;

public final class ActivityResumeHandler extends SimpleActivityLifecycleCallbacks {

    public final AdResumeState state = AdResumeState.INSTANCE;

    @Override
    public void onActivityResumed(Activity activity) {
        final AdEventLogger stored = state.currentAd;

        // No ad was stored — reset flag and bail early
        if (stored == null) {
            state.adShowing = false;
            return;
        }

        // Only handle specific ad platforms
        final int platform = stored.platform;
        if (platform != 50002 && platform != 50001
                && platform != 50003 && platform != 50018) {
            state.currentAd = null;
            state.adShowing = false;
            return;
        }

        // Only handle supported ad types
        int adType = 0;
        // The stored type is remapped before the check: stored 2 becomes 3 and stored 3 becomes 2,
        // so stored types 2 and 4 take the ad-activity branch below; stored 5 becomes 8 and, like
        // any unlisted value left at 0, is rejected.
        switch (stored.adType) {
            case 1: adType = 1; break;
            case 2: adType = 3; break;
            case 3: adType = 2; break;
            case 4: adType = 4; break;
            case 5: adType = 8; break;
        }
        switch (adType) {
            case 1: case 2: case 3: case 4: break;
            default:
                state.currentAd = null;
                state.adShowing = false;
                return;
        }

        // For ad types 3 and 4, check if returning from an ad SDK activity
        if (adType == 3 || adType == 4) {
            final List<String> prefixes = AdSdkRegistry.sdkPackagePrefixes;
            boolean isAdActivity = false;
            if (activity != null) {
                final String className = activity.getClass().getName();
                for (final String name : (List<String>) AdSdkRegistry.activityClassNames) {
                    if (name.equals(className)) {
                        isAdActivity = true;
                        break;
                    }
                }
            }
            // An exact class match must end the session here, because the same class name also
            // starts with an SDK prefix and the check below would otherwise keep the session
            // alive.
            if (isAdActivity) {
                if (state.adShowing) {
                    state.adShowing = false;
                    state.currentAd.logClickReturn();
                }
                state.currentAd = null;
                return;
            }
        }

        // Check if activity belongs to an ad SDK package
        boolean isAdSdkPackage = false;
        if (activity != null) {
            final String className = activity.getClass().getName();
            for (final String prefix : (List<String>) AdSdkRegistry.sdkPackagePrefixes) {
                if (className.startsWith(prefix)) {
                    isAdSdkPackage = true;
                    break;
                }
            }
        }

        // If not ad SDK package, end the ad session
        if (!isAdSdkPackage) {
            if (state.adShowing) {
                state.adShowing = false;
                state.currentAd.logClickReturn();
            }
            state.currentAd = null;
        }
    }
}
