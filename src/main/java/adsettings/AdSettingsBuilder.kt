package adsettings

/** Collects the load settings of an interstitial request; [AdSettings] is built from it. */
class AdSettingsBuilder {
    /** Whether the request may be served by an app-open ad. */
    var useOpenAd = false
}
