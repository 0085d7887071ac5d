/*
 * Translates Google Mobile Ads AdListener callbacks into the app's own listeners for several ad
 * wrappers. One forwarder serves one target, and kind, fixed at construction, picks both the cast
 * and the destination in every callback. The banner and native wrappers (kinds 0 and 1) report to
 * their status, action and load listeners, with load results deduplicated through a flag on the
 * target. The SCAR listeners (kinds 2, 3 and mostly the default) first call the base AdListener
 * method and then pass the event to their handler. After a failed load, the SCAR kinds also detach
 * the AdView from its container.
 */
package ads.listener;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import app.ads.error.AdError2;
import app.context.ImpressionTracker;
import events.Analytics;
import adcore.AdControllerRegistry;
import ads.scar.ScarBannerAd;
import ads.scar.ScarBannerListener;
import ads.scarv1.ScarBannerAdV1;
import ads.scarv1.ScarBannerListenerV1;
import ads.scar.adapter.ScarBannerLoader;
import ads.scar.adapter.BannerListener;

import app.admob.nativead.AdmobAdvancedAd;

/**
 * Forwards Google ad callbacks to the wrapped ad object; {@code kind} selects which type it is.
 */
public final class AdEventForwarder extends AdListener {
    /**
     * Checked on every callback and never reassigned.
     */
    public final int kind;
    /**
     * Cast to a different class in each callback according to kind.
     */
    public final Object target;

    /**
     * The target must match the kind: 0 is BannerAdWrapper, 1 is AdmobAdvancedAd, 2 and 3 are the
     * versioned SCAR listeners, and any other value is ScarBannerListener, or the casts fail.
     */
    public AdEventForwarder(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Kinds 0 and 1 report the click to the target's status listener without calling the base
     * method; the SCAR kinds call the base method first.
     */
    @Override
    public final void onAdClicked() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) obj;
                bannerAdWrapper.statusListener.onClick(bannerAdWrapper);
                return;
            case 1:
                AdmobAdvancedAd nativeAd = (AdmobAdvancedAd) obj;
                nativeAd.statusListener.onClick(nativeAd);
                return;
            case 2:
                super.onAdClicked();
                ((ScarBannerListenerV1) obj).handler.onAdClicked();
                return;
            case 3:
                super.onAdClicked();
                ((BannerListener) obj).handler.onAdClicked();
                return;
            default:
                super.onAdClicked();
                ((ScarBannerListener) obj).handler.onAdClicked();
                return;
        }
    }

    /**
     * Kind 0 tells its action listener, passing itself cast to AdControllerRegistry; kind 1
     * ignores the close entirely.
     */
    @Override
    public final void onAdClosed() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((BannerAdWrapper) obj).adActionListener.onClosed((AdControllerRegistry) obj);
                return;
            case 1:
                return;
            case 2:
                super.onAdClosed();
                ((ScarBannerListenerV1) obj).handler.onAdClosed();
                return;
            case 3:
                super.onAdClosed();
                ((BannerListener) obj).handler.onAdClosed();
                return;
            default:
                super.onAdClosed();
                ((ScarBannerListener) obj).handler.onAdClosed();
                return;
        }
    }

    /**
     * Every kind builds its report from the LoadAdError's code and message, but only kinds 0 and 1
     * wrap them in an AdError2.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) obj;
                // loadHandled lets only the first load result through. For example, if onAdLoaded
                // already ran, the flag is true and this failure is dropped without any report.
                if (!bannerAdWrapper.loadHandled) {
                    bannerAdWrapper.loadHandled = true;
                    ((BannerAdWrapper) obj).primaryListener.onLoadFailure((AdControllerRegistry) obj, new AdError2((AdControllerRegistry) obj, loadAdError.getCode(), loadAdError.getMessage()));
                    return;
                }
                return;
            case 1:
                super.onAdFailedToLoad(loadAdError);
                ((AdmobAdvancedAd) obj).loading = false;
                AdmobAdvancedAd nativeAd = (AdmobAdvancedAd) obj;
                if (!nativeAd.getHasNotified()) {
                    nativeAd.setHasNotified(true);
                    ((AdmobAdvancedAd) obj).primaryListener.onLoadFailure((AdControllerRegistry) obj, new AdError2((AdControllerRegistry) obj, loadAdError.getCode(), loadAdError.getMessage()));
                    return;
                }
                return;
            case 2:
                super.onAdFailedToLoad(loadAdError);
                ScarBannerListenerV1 listenerV1 = ((ScarBannerListenerV1) obj);
                ScarBannerAdV1 bannerAdV1 = listenerV1.bannerAd;
                // The AdView is removed only when both the container and the AdView exist, so a
                // failure before the banner was placed removes nothing; the handler is told in
                // every case.
                ViewGroup viewGroup = bannerAdV1.container;
                if (viewGroup != null) {
                    AdView adView = bannerAdV1.adView;
                    if (adView != null) {
                        viewGroup.removeView(adView);
                    }
                }
                listenerV1.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                return;
            case 3:
                // Same steps as kind 2, but the container and AdView are read from the loader
                // instead.
                super.onAdFailedToLoad(loadAdError);
                BannerListener listenerV2 = ((BannerListener) obj);
                ScarBannerLoader bannerAdV2 = listenerV2.loader;
                ViewGroup viewGroup2 = bannerAdV2.bannerContainer;
                if (viewGroup2 != null) {
                    AdView adView2 = bannerAdV2.adView;
                    if (adView2 != null) {
                        viewGroup2.removeView(adView2);
                    }
                }
                listenerV2.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                return;
            default:
                // Same steps as kind 2, reading the container and AdView from the ScarBannerAd.
                super.onAdFailedToLoad(loadAdError);
                ScarBannerAd scarBannerAd = ((ScarBannerListener) obj).bannerAd;
                ViewGroup viewGroup3 = scarBannerAd.container;
                if (viewGroup3 != null) {
                    AdView adView3 = scarBannerAd.adView;
                    if (adView3 != null) {
                        viewGroup3.removeView(adView3);
                    }
                }
                ScarBannerListener scarBannerListener = (ScarBannerListener) obj;
                scarBannerListener.handler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.getMessage());
                return;
        }
    }

    /**
     * For kinds 0 and 1, an impression is reported to the status listener, queued as an analytics
     * event and passed to revenue tracking, in that order.
     */
    @Override
    public final void onAdImpression() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) obj;
                bannerAdWrapper.statusListener.onImpression(bannerAdWrapper);
                Analytics.INSTANCE.enqueueEvent(bannerAdWrapper);
                ImpressionTracker.trackAdRevenue(bannerAdWrapper);
                return;
            case 1:
                AdmobAdvancedAd nativeAd = (AdmobAdvancedAd) obj;
                nativeAd.statusListener.onImpression(nativeAd);
                Analytics.INSTANCE.enqueueEvent(nativeAd);
                ImpressionTracker.trackAdRevenue(nativeAd);
                return;
            case 2:
                super.onAdImpression();
                ((ScarBannerListenerV1) obj).handler.onAdImpression();
                return;
            case 3:
                super.onAdImpression();
                ((BannerListener) obj).handler.onAdImpression();
                return;
            default:
                super.onAdImpression();
                ((ScarBannerListener) obj).handler.onAdImpression();
                return;
        }
    }

    /**
     * Unlike the other callbacks, ScarBannerListener is matched only by kind 4 here; kind 1 and
     * any kind above 4 just call the base method.
     */
    @Override
    public final void onAdLoaded() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // On the first result only, the ad is marked handled, its AdView prepared, load
                // success reported and then the status listener told; a load arriving after an
                // earlier result does nothing.
                if (!((BannerAdWrapper) obj).loadHandled) {
                    ((BannerAdWrapper) obj).loadHandled = true;
                    BannerAdWrapper bannerAdWrapper = (BannerAdWrapper) obj;
                    // The AdView is prepared before either listener hears of the load.
                    bannerAdWrapper.prepareView((AdView) bannerAdWrapper.adObject);
                    ((BannerAdWrapper) obj).primaryListener.onLoadSuccess((AdControllerRegistry) obj);
                    BannerAdWrapper bannerAdWrapper2 = (BannerAdWrapper) obj;
                    bannerAdWrapper2.statusListener.onLoaded(bannerAdWrapper2);
                    return;
                }
                return;
            case 2:
                super.onAdLoaded();
                ((ScarBannerListenerV1) obj).handler.onAdLoaded();
                return;
            case 3:
                super.onAdLoaded();
                ((BannerListener) obj).handler.onAdLoaded();
                return;
            case 4:
                super.onAdLoaded();
                ((ScarBannerListener) obj).handler.onAdLoaded();
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }

    /**
     * Kinds 0 and 1 tell the target's action listener, passing the target cast to
     * AdControllerRegistry; the SCAR kinds call the base method and then their handler.
     */
    @Override
    public final void onAdOpened() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                ((BannerAdWrapper) obj).adActionListener.onOpened((AdControllerRegistry) obj);
                return;
            case 1:
                ((AdmobAdvancedAd) obj).adActionListener.onOpened((AdControllerRegistry) obj);
                return;
            case 2:
                super.onAdOpened();
                ((ScarBannerListenerV1) obj).handler.onAdOpened();
                return;
            case 3:
                super.onAdOpened();
                ((BannerListener) obj).handler.onAdOpened();
                return;
            default:
                super.onAdOpened();
                ((ScarBannerListener) obj).handler.onAdOpened();
                return;
        }
    }
}
