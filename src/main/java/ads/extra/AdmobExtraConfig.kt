package ads.extra

/**
 * The AdMob-specific part of a placement's config (ads.config.AdConfig.payload): [openAd] makes an
 * interstitial step load an app-open ad instead, and [contentUrls] are the content URLs sent with
 * the request (one as the content URL, several as neighbouring content URLs).
 */
class AdmobExtraConfig(
    @JvmField val openAd: Boolean = false,
    @JvmField val contentUrls: List<String>? = null
)
