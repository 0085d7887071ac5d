package ad.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import ads.config.AdConfig
import ads.loader.AdLoader3
import ads.manager.AdRequestManager
import app.ads.platform.AbstractAdPlatform
import com.lanbelor.ads.excetion.AdException
import com.lanbelor.ads.utils.IdGenerator
import controller.AdController

/**
 * AdMob platform (id 50002): creates the AdMob loader, which picks native, banner, interstitial /
 * app-open or rewarded by the config's ad type.
 */
class DialogPlatform : AbstractAdPlatform() {

    override fun getPlatformId(): Int = 50002

    override fun getSdkName(): String = "admob"

    override fun getPriority(): Int = IdGenerator.getInt("LIB_AD_ADMOB_VERSION_CODE")

    override fun initialize(context: Context) {
        // The AdMob stand-in has no MobileAds.initialize; initialization completes on the main looper.
        Handler(Looper.getMainLooper()).post { notifyInitSuccess() }
    }

    override fun createAd(adManager: AdRequestManager, adConfig: AdConfig): AdController? {
        var ad: AdController? = null
        try {
            ad = AdLoader3(adManager, adConfig)
        } catch (e: AdException) {
        }
        return ad
    }
}
