package ads.scarv1;

/** The listener of a first-version SCAR banner: its banner and the handler its events go to. */
public final class ScarBannerListenerV1 {
    public final ScarBannerAdV1 bannerAd;
    public final com.unity3d.scar.adapter.common.e_2 handler;

    public ScarBannerListenerV1(com.unity3d.scar.adapter.common.e_2 handler, ScarBannerAdV1 bannerAd) {
        this.handler = handler;
        this.bannerAd = bannerAd;
    }
}
