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
    public final HashMap params = new HashMap();
}
