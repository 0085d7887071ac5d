/*
 * Callbacks for the life of an AbstractActivityAd. An error carries only a message string, with no
 * ad.
 */
package app.ads.wrapper;

public interface AdEventListener {
    void onAdLoaded(AbstractActivityAd ad);
    void onAdClicked(AbstractActivityAd ad);
    void onAdClosed(AbstractActivityAd ad);
    void onAdShown(AbstractActivityAd ad);
    void onAdExpired(AbstractActivityAd ad);
    void onError(String error);
}
