package com.lanbelor.ads.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Registry of ad SDK package prefixes and activity class names
 * Used to detect when a user returns from an ad SDK activity
 */
public abstract class AdSdkRegistry {

    /**
     * Matched with startsWith, so any class name beginning with one of these strings counts.
     * Arrays.asList lists are fixed-size, so add or remove throws.
     */
    public static final List<String> sdkPackagePrefixes = Arrays.asList(
            "com.google.android.gms",
            "com.facebook.ads",
            "com.mopub"
    );

    /**
     * Compared with equals against getClass().getName(), so names must be exact and fully
     * qualified.
     */
    public static final List<String> activityClassNames = Arrays.asList(
            "com.google.android.gms.ads.AdActivity",
            "com.facebook.ads.AudienceNetworkActivity",
            "com.mopub.mobileads.MoPubActivity",
            "com.mopub.mobileads.MraidActivity"
    );
}
