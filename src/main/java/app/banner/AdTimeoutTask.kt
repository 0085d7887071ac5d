package app.banner

import app.ads.wrapper.AbstractActivityAd

/** The timeout task an AppLovin token interstitial (InterstitialAd2) keeps for its [ad]. */
class AdTimeoutTask(@JvmField val ad: AbstractActivityAd)
