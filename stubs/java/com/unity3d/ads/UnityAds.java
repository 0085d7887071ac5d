// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here:
// initialize completes on the main looper; load reports onUnityAdsAdLoaded (or INITIALIZE_FAILED
// before initialisation); show on a loaded placement reports start and COMPLETED (no UI is shown,
// so the ad counts as finished right after it starts), otherwise NOT_READY.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        AD_BLOCKER_DETECTED
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED,
        INTERNAL_ERROR,
        INVALID_ARGUMENT,
        NO_FILL,
        TIMEOUT
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED,
        NOT_READY,
        VIDEO_PLAYER_ERROR,
        INVALID_ARGUMENT,
        NO_CONNECTION,
        ALREADY_SHOWING,
        INTERNAL_ERROR,
        TIMEOUT
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED,
        COMPLETED
    }

    private static final Set<String> LOADED = new HashSet<>();
    private static volatile boolean initialized;
    private static volatile boolean debugMode;

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        post(() -> {
            if (gameId == null || gameId.isEmpty()) {
                if (listener != null) {
                    listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty");
                }
                return;
            }
            initialized = true;
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setDebugMode(boolean debugMode) {
        UnityAds.debugMode = debugMode;
    }

    public static boolean getDebugMode() {
        return debugMode;
    }

    public static void load(String placementId, UnityAdsLoadOptions options, IUnityAdsLoadListener listener) {
        post(() -> {
            if (!initialized) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INITIALIZE_FAILED,
                            "Unity Ads is not initialized");
                }
                return;
            }
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) {
                    listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT,
                            "Placement id is empty");
                }
                return;
            }
            synchronized (LOADED) {
                LOADED.add(placementId);
            }
            if (listener != null) {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    /**
     * Asks for the bid token of this device (added for norvafen's Unity bidding, adtasks/AdTaskRunnable.kt). The SDK
     * does not run here, so the listener gets a null token, on the main looper.
     */
    public static void getToken(IUnityAdsTokenListener listener) {
        post(() -> listener.onUnityAdsTokenReady(null));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        post(() -> {
            if (!initialized) {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED,
                            "Unity Ads is not initialized");
                }
                return;
            }
            boolean loaded;
            synchronized (LOADED) {
                loaded = LOADED.remove(placementId);
            }
            if (listener == null) {
                return;
            }
            if (!loaded) {
                listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                        "Placement " + placementId + " is not loaded");
                return;
            }
            listener.onUnityAdsShowStart(placementId);
            post(() -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
