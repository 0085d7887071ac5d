package callback;

import app.ads.show.AdLoadListener;

/**
 * Base of the SCAR adapter listeners (ads.scar.adapter.InterstitialListener, RewardedListener,
 * BannerListener): {@link #kind} records which listener shape the subclass is (they all pass 1);
 * {@link #loadCallback} is the app's load callback, set before each request
 * (ads.scar.adapter.AdLoaderBase.loadAd).
 */
public abstract class BaseAdListener {
    public final int kind;
    public AdLoadListener loadCallback;

    public BaseAdListener(int kind) {
        this.kind = kind;
    }

    public void setLoadCallback(AdLoadListener loadCallback) {
        this.loadCallback = loadCallback;
    }
}
