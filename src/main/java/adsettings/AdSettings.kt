package adsettings

/** The load settings of an interstitial request (admanager.InterstitialAdLoader.settings). */
class AdSettings(builder: AdSettingsBuilder) {
    /** Whether the request may be served by an app-open ad. */
    val useOpenAd: Boolean = builder.useOpenAd
}
