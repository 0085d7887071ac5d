// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// The callers use this type in a cast and UnityAdsSDK.a(...) (an
// R8-synthetic SDK accessor) calls its one real callback, onUnityAdsTokenReady.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
