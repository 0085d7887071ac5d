// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// Internal SDK class: the callers only use this type in a cast; the call next to it, ShowOperationState.a/b(...), is an
// R8-synthetic SDK accessor, not library API; here it is a plain accessor that keeps what it is given
// (app/async/ActionRunnable.kt).
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    ShowOperationState() {
    }

    /** The last completion state and placement id handed to this show operation. */
    public com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completionState;
    public String placementId;

    public static void a(ShowOperationState state, com.unity3d.ads.UnityAds.UnityAdsShowCompletionState completionState) {
        state.completionState = completionState;
    }

    public static void b(ShowOperationState state, String placementId) {
        state.placementId = placementId;
    }
}
