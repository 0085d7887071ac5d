package ads

import app.garlator.AdCacheManager

/** Gives access to the app-wide cache of preloaded reward ads. */
object AdCacheProvider {
    @JvmStatic
    fun getManager(): AdCacheManager = AdCacheManager.instance
}
