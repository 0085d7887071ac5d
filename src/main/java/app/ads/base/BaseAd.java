/*
 * Stores the app context, app id and placement id given to the constructor and serves them through
 * final getters, so every Ad subclass reports the same fixed identity.
 */
package app.ads.base;

import android.content.Context;

import com.lanbelor.ads.avazusdk.base.Ad;

/**
 * base class for ads
 */
public abstract class BaseAd implements Ad {

    private Context mAppContext;
    private final String mPlacementId;
    private final String mAppId;

    public BaseAd(Context appContext, String appId, String placementId) {
        mAppContext = appContext;
        mAppId = appId;
        mPlacementId = placementId;
    }

    @Override
    public final String getAppId() {
        return mAppId;
    }

    public final Context getContext() {
        return mAppContext;
    }


    @Override
    public final String getPlacementId() {
        return mPlacementId;
    }
}
