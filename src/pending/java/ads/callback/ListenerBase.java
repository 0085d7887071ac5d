package ads.callback;

/**
 * Base of the SCAR ad listeners (ads.scar.ScarInterstitialListener, ScarRewardedListener,
 * ScarBannerListener): {@link #kind} records which listener shape the subclass is (they all pass 2).
 */
public abstract class ListenerBase {
    public final int kind;

    public ListenerBase(int kind) {
        this.kind = kind;
    }
}
