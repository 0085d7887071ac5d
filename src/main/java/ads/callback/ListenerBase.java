package ads.callback;

/**
 * Base of the SCAR ad listeners (ads.scar.ScarInterstitialListener, ScarRewardedListener,
 * ScarBannerListener): {@link #kind} records which listener shape the subclass is (they all pass 2).
 */
public abstract class ListenerBase {
    public final int kind;

    /** The app's load callback, told when the Google ad loaded (null when none is set). */
    public app.ads.show.AdLoadListener loadListener;

    public ListenerBase(int kind) {
        this.kind = kind;
    }
}
