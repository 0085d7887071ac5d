package ad.platform.facebook

import android.content.Context
import android.os.Handler
import android.os.Looper
import ad.bidding.FacebookBidController
import ad.bidding.FacebookBidTokenCallback
import ads.config.AdConfig
import ads.manager.AdRequestManager
import app.ads.platform.AbstractAdPlatform
import com.lanbelor.ads.excetion.AdException
import com.lanbelor.ads.utils.IdGenerator
import controller.AdController
import java.util.concurrent.Executors

/**
 * Facebook Audience Network platform (id 50001). Audience Network only serves bidding here, so
 * every ad goes through [FacebookBidController].
 */
class FacebookAdPlatform : AbstractAdPlatform() {

    companion object {
        /** Shared bidder-token source used by [FacebookBidController]. */
        @JvmField
        val tokenFetcher = TokenFetcher()
    }

    override fun getPlatformId(): Int = 50001

    override fun getSdkName(): String = "facebook"

    override fun getPriority(): Int = IdGenerator.getInt("LIB_AD_FACEBOOK_VERSION_CODE")

    override fun initialize(context: Context) {
        tokenFetcher.context = context.applicationContext
        // The Audience Network stand-in has no init call; initialization completes on the main looper.
        Handler(Looper.getMainLooper()).post { notifyInitSuccess() }
    }

    override fun createAd(adManager: AdRequestManager, adConfig: AdConfig): AdController? {
        var ad: AdController? = null
        try {
            ad = FacebookBidController(adManager, adConfig)
        } catch (e: AdException) {
        }
        return ad
    }

    /**
     * Fetches the bidder token off the main thread and hands it to the callback; the token is the
     * last one set through [token] (null when none is known, which the callback treats as failure).
     */
    class TokenFetcher {
        @Volatile
        var context: Context? = null

        @Volatile
        var token: String? = null

        private val executor = Executors.newSingleThreadExecutor()

        fun fetchToken(callback: FacebookBidTokenCallback) {
            executor.execute { callback.onTokenReady(token) }
        }
    }
}
