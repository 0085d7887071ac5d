/*
 * Holds the shared log prefix: FBNativeBannerAd's simple class name.
 */
package app.nativebanner

internal abstract class AdLogTag {

    companion object {

        val TAG = FBNativeBannerAd::class.java.simpleName
    }
}
