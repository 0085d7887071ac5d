/*
 * Registers Unity as an ad platform. createAd picks NorvaFenAd or AdLoader according to
 * t0_2.isHandledCode(config.maxLoads). initialize runs the shared SdkInitializer before starting
 * Unity's own initialization. The companion NorvaFenState marks initialization as in progress, and
 * UnityInitCallback clears it when it reports success or failure through this adapter.
 */
package app.unity

import controller.AdController
import controller.AdController2
import android.content.Context
import app.ads.platform.AbstractAdPlatform
import ads.config.AdConfig
import ads.loader.AdLoader
import ads.manager.AdRequestManager
import com.google.firebase.sessions.MultiFormatEncoder as t0_2
import com.lanbelor.ads.excetion.AdException
import com.lanbelor.ads.utils.t_2
import sdk.SdkInitializer
import norvafen.NorvaFenAd
import norvafen.NorvaFenState

class UnityAdapter : AbstractAdPlatform() {

    companion object {
        val initState = NorvaFenState()
    }

    override fun createAd(adManager: AdRequestManager, config: AdConfig): AdController2? {
        val isBidding = t0_2.isHandledCode(config.maxLoads)
        var ad: AdController? = null
        // An AdException from either constructor is swallowed, so createAd returns null for that
        // config.
        try {
            ad = if (isBidding) {
                NorvaFenAd(adManager, config)
            } else {
                AdLoader(adManager, config)
            }
        } catch (e: AdException) {
        }
        return ad
    }

    override fun getPlatformId(): Int = 50033

    override fun getSdkName(): String = "unity"

    override fun getPriority(): Int = t_2.a("LIB_AD_UNITY_VERSION_CODE")

    override fun getAdType(): Int = 50036

    public override fun initialize(context: Context) {
        // Locking on the SdkInitializer class serializes this call with any other code that
        // synchronizes on the same class.
        synchronized(SdkInitializer::class.java) {
            SdkInitializer.initialize(context)
        }
        // The flag is set before Unity's initialize starts, so a callback that fires at once still
        // finds it set and clears it.
        initState.inProgress = true
        initState.callback = null
        UnityAdsInitializer.INSTANCE.initialize(context, UnityInitCallback(this))
    }
}
