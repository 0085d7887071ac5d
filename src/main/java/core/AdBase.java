package core;

import android.content.Context;

import com.lanbelor.ads.avazusdk.base.Ad;

/**
 * Common state of the Landavik ads that are not views (interstitial, native): the context they
 * were created with and their app and placement ids.
 */
public abstract class AdBase implements Ad {

    private final Context context;

    private final String appId;

    private final String placementId;

    public AdBase(Context context, String appId, String placementId) {
        this.context = context;
        this.appId = appId;
        this.placementId = placementId;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }
}
