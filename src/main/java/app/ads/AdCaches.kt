package app.ads

import app.nativecache.NativeAdCacheManager

/** The app's ad caches. */
object AdCaches {
    /** The native-ad cache of the chat list (one per process). */
    @JvmStatic
    fun nativeAdCacheManager(): NativeAdCacheManager = NativeAdCacheManager.scope.value
}
