package ads.gma;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import ads.callback.ListenerBase;
import ads.info.AdInfo;
import ads.meta.AdMetadata;

/**
 * Base of the SCAR ads (Google ads served for Unity: ads.scar.ScarFullscreenAd, ScarBannerAd): the
 * ad's metadata and info, the error handler it reports to, the listener whose callbacks the Google
 * SDK gets (set by each subclass), and the loaded Google ad once the load callback stores it.
 */
public abstract class GmaAdBase {

    public final Context context;
    public final AdMetadata metadata;
    public final AdInfo adInfo;
    public final com.unity3d.scar.adapter.common.b adapterListener;
    public final int adType;

    /** The listener whose load and show callbacks go to the Google SDK; set by the subclass. */
    public ListenerBase listener;

    /** The loaded Google ad (null until loaded). */
    public Object loadedAd;

    public GmaAdBase(Context context, AdMetadata metadata, AdInfo adInfo,
                     com.unity3d.scar.adapter.common.b adapterListener, int adType) {
        this.context = context;
        this.metadata = metadata;
        this.adInfo = adInfo;
        this.adapterListener = adapterListener;
        this.adType = adType;
    }

    /** Sends the Google request for this ad. */
    public abstract void loadAd(AdRequest adRequest);

    /** Stores the loaded Google ad (called by the load callback). */
    public final void setAd(Object ad) {
        this.loadedAd = ad;
    }
}
