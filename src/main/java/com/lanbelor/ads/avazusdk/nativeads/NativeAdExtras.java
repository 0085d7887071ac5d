package com.lanbelor.ads.avazusdk.nativeads;

import java.util.HashMap;

/**
 * Plain mutable holder; every field starts null and params starts empty.
 */
public final class NativeAdExtras {
    public String title;
    public String body;
    public String iconUrl;
    public String callToAction;
    public String placementId;
    public String appId;

    /** Large picture of the ad, or its icon when it has no large picture. */
    public String mainImageUrl;

    /** Url opened when the ad is clicked. */
    public String clickDestinationUrl;
    public final HashMap params = new HashMap();
}
