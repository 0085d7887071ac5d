/*
 * Holds the layout id, the fixed view ids and a map from custom asset names to view ids, all
 * copied from a NativeAdLayoutConfig, which NativeAd uses to inflate and bind its views. The only
 * public constructor takes a BinderAccessMarker, ignores it and delegates to the private one. The
 * getters return the stored ids unchanged.
 */
package com.lanbelor.ads.avazusdk.nativeads;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

@Keep
public final class NativeAdViewBinder {

    final int layoutId;

    final int titleId;

    final int textId;

    final int callToActionId;

    final int iconImageId;

    final int mainImageId;

    final int privacyInformationIconImageId;

    @NonNull
    final Map<String, Integer> extras;

    /**
     * The marker argument is not used.
     */
    public NativeAdViewBinder(NativeAdLayoutConfig config, BinderAccessMarker marker) {
        this(config);
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    @NonNull
    public Map<String, Integer> getExtras() {
        // Returns a new HashMap on each call, so callers cannot change the binder's map; a null
        // map from the config yields null.
        return extras == null ? null : new HashMap<String, Integer>(extras);
    }

    public int getIconImageId() {
        return iconImageId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    public int getPrivacyInformationIconImageId() {
        return privacyInformationIconImageId;
    }

    public int getTextId() {
        return textId;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * The config's iconId and adChoicesId become iconImageId and privacyInformationIconImageId.
     * The extras map is stored as passed, without copying.
     */
    private NativeAdViewBinder(@NonNull NativeAdLayoutConfig config) {
        this.layoutId = config.layoutId;
        this.titleId = config.titleId;
        this.textId = config.textId;
        this.callToActionId = config.callToActionId;
        this.mainImageId = config.mainImageId;
        this.iconImageId = config.iconId;
        this.privacyInformationIconImageId = config.adChoicesId;
        this.extras = config.extras;
    }
}
