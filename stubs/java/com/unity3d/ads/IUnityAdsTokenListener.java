// Stand-in for Unity Ads (com.unity3d.ads:unity-ads 4.9+), which is not served for the app's era and cannot run here.
// The callers only use this type in a cast (the call next to it, UnityAdsSDK.a(...), is an
// R8-synthetic SDK accessor, not library API), so it has no members here.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
