package com.lanbelor.ads.avazusdk.nativeads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The {@code NativeAdLayoutConfig} class holds the layout id and the ids of
 * the views of a native ad layout, together with a map of extra entries.
 */
public final class NativeAdLayoutConfig {
    /**
     * View ids default to 0 until they are set.
     */
    public int mainImageId;
    public int titleId;
    public int textId;
    public int iconId;
    public int callToActionId;
    public int adChoicesId;
    public Map extras;
    public final int layoutId;

    public NativeAdLayoutConfig(int layoutId) {
        // The empty map is replaced two lines below, so extras always ends as a new mutable
        // HashMap.
        this.extras = Collections.emptyMap();
        this.layoutId = layoutId;
        this.extras = new HashMap();
    }
}
