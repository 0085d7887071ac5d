package loader

/**
 * Extras of an AppLovin full-screen placement, carried in the placement config's payload (as
 * [ads.extra.AdmobExtraConfig] is for AdMob): [enabled] loads the placement as a MAX app-open ad
 * instead of an interstitial.
 */
class LoaderInfo(@JvmField val enabled: Boolean = false)
