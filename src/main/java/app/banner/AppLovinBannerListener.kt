package app.banner

import android.widget.FrameLayout
import app.ads.error.AdError2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener

/**
 * Load listener of the AppLovin banner view; [kind] 0 is [BannerAdView] (its tag is the
 * FrameLayout holding the view). Only the first load result reaches the owner's load listener.
 */
class AppLovinBannerListener(private val target: Any, private val kind: Int) : AppLovinAdLoadListener {

    override fun adReceived(ad: AppLovinAd?) {
        when (kind) {
            else -> {
                val banner = target as BannerAdView
                if (banner.loadHandled) return
                banner.loadHandled = true
                // The container holds the AppLovin view, so it is what the banner shows.
                banner.showAdView(banner.tag as FrameLayout)
                banner.controller.loadListener.onAdLoadSuccess(banner)
            }
        }
    }

    override fun failedToReceiveAd(errorCode: Int) {
        when (kind) {
            else -> {
                val banner = target as BannerAdView
                if (banner.loadHandled) return
                banner.loadHandled = true
                banner.controller.loadListener.onAdLoadFailure(
                    banner, AdError2(banner, errorCode, "AppLovin failedToReceiveAd: $errorCode")
                )
            }
        }
    }
}
