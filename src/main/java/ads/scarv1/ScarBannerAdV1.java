package ads.scarv1;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

/** A SCAR banner of the first adapter version: the Google banner view and the container it is shown in. */
public final class ScarBannerAdV1 {
    public final ViewGroup container;
    public final AdView adView;

    public ScarBannerAdV1(ViewGroup container, AdView adView) {
        this.container = container;
        this.adView = adView;
    }
}
