package app.admob.nativead

/**
 * Placement override of the AdMob native ad: AdmobAdvancedAd requires it to be unset (null) before
 * it requests an ad; nothing in the app sets it.
 */
object AdmobConfig {
    @JvmField
    var placementKey: Any? = null
}
