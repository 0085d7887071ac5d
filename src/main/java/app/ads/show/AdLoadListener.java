/*
 * Callback type with a single no-argument method, onAdLoaded, that returns nothing.
 */
package app.ads.show;

public interface AdLoadListener {

    void onAdLoaded();
}
