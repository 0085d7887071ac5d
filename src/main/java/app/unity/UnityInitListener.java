/*
 * Relays the Unity Ads initialization result to the callback given at construction. Completion
 * becomes onStateChanged(50033). Failure becomes onError(50033, …) with code -1 and the error's
 * text. With a null callback, both results are ignored.
 */
package app.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.init.InitError;
import app.init.InitListener;

/**
 * UnityAds 初始化回调监听
 */
public final class UnityInitListener implements IUnityAdsInitializationListener {

    public final InitListener callback;

    public UnityInitListener(UnityInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete() {
        if (callback != null) {
            callback.onStateChanged(50033);
        }
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
        if (callback != null) {
            callback.onError(50033, new InitError(-1, unityAdsInitializationError.toString()));
        }
    }
}
