package com.lanbelor.ads.avazusdk.nativeads;

import java.util.WeakHashMap;

/**
 * Pairs a binder with a weak map so mapped entries do not keep their keys alive.
 */
public final class ViewBinderHolder {
    // A map with weak keys, so entries go away when the keys are no longer in use.
    public final WeakHashMap viewMap;
    // The NativeAdViewBinder instance that contains references to the native ad views
    public final NativeAdViewBinder binder;
    /**
     * Constructs a new ViewBinderHolder with the specified NativeAdViewBinder.
     *
     * @param binder The NativeAdViewBinder that provides references to the native ad views.
     */
    public ViewBinderHolder(NativeAdViewBinder binder) {
        // The map starts empty and is only filled by callers.
        this.binder = binder;
        // Initialize the weak hash map to store view references
        this.viewMap = new WeakHashMap();
    }
}
