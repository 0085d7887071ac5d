package com.lanbelor.ads.avazusdk.nativeads;

/**
 * Marker parameter of the public {@link NativeAdViewBinder} constructor; callers pass null and the
 * value is never read.
 */
public final class BinderAccessMarker {

    private BinderAccessMarker() {
    }
}
