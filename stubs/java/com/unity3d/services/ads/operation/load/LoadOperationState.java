// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers only use this type in a cast; the call next to it, LoadOperationState.b(...), is an
// R8-synthetic SDK accessor, not library API; here it is a plain accessor that keeps what it is given
// (norvafen/TaskRunnable.kt).
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    LoadOperationState() {
    }

    /** The last load error and message handed to this load operation (norvafen/TaskRunnable.kt case 1). */
    public com.unity3d.ads.UnityAds.UnityAdsLoadError loadError;
    public String message;

    public static void b(LoadOperationState state, com.unity3d.ads.UnityAds.UnityAdsLoadError loadError, String message) {
        state.loadError = loadError;
        state.message = message;
    }
}
