/*
 * Reacts to two ad-loading events for either an AdDialog (kind 0) or a DrawAdDialog (any other
 * kind), running the same steps on different dialog fields. V() shows a load-failure toast and
 * clears the loading state only while the dialog is still showing, so a closed dialog is left
 * alone. W() first notifies the dialog's callback, then shows the loaded reward ad when the loader
 * allows it, no video is playing and an activity exists. A missing load or a refused consent is
 * reported through the ad's own listener.
 */
package ad.dialog

import app.ads.error.AdError2 as AdErrors
import app.ads.platform.ConsentConfig
import app.ui.UiUtils
import com.renrafen.lib.statistical.privacy.PrivacyManager
import com.facebook.internal.r0_2
import mivatia.ai.R
import mivatia.ai.arch.ad.AdDialog
import mivatia.ai.base.dialog.BaseDialog
import mivatia.ai.ui.dialog.DrawAdDialog

class DialogActionHandler(
    val dialog: BaseDialog<*>,
    val kind: Int
) : r0_2() {
    var pending = false

    override fun V() {
        when (kind) {
            0 -> {
                UiUtils.showToast(R.string.ad_load_failed)
                val d = dialog as AdDialog
                if (d.isShowing) {
                    d.setLoading(false)
                }
            }
            else -> {
                UiUtils.showToast(R.string.ad_load_failed)
                val d = dialog as DrawAdDialog
                if (d.isShowing) {
                    d.setLoading(false)
                }
            }
        }
    }

    override fun W() {
        when (kind) {
            0 -> {
                val d = dialog as AdDialog
                d.callback.onAdDismissRequested(d)
                val loader = d.usageObserver
                val activity = d.activity
                // If any of these checks fails, the call ends with no show and no failure
                // callback. canShowAd runs before the null check, so it receives the activity even
                // when that is null.
                if (loader.canShowAd(activity) && !loader.videoPlaying && activity != null) {
                    val ad = loader.rewardAd
                    if (ad != null) {
                        if (ad.isLoaded) {
                            val context = ad.getContext()
                            // ConsentConfig is created from the ad's context on first use and then
                            // reused through its static instance.
                            if (ConsentConfig.instance == null) {
                                ConsentConfig.instance = ConsentConfig(context)
                            }
                            // Region code 1 combined with a refused data-collection consent blocks the ad
                            if (ConsentConfig.instance.getConsentStatus() == 1
                                && PrivacyManager.getInstance().isUserRefusedAuthorizeDataCollection(context)
                            ) {
                                ad.listener.onAdFailed(
                                    ad,
                                    AdErrors.create(ad, "Non-EU users who reject the privacy agreement cannot show ad")
                                )
                            } else {
                                ad.show(activity)
                            }
                        } else {
                            // A reward ad that exists but has not finished loading is reported as
                            // a failure rather than left waiting.
                            ad.listener.onAdFailed(ad, AdErrors.create(ad, "not Loaded"))
                        }
                    }
                }
            }
            else -> {
                val d = dialog as DrawAdDialog
                // Draw dialogs notify onAdReady before any show attempt, so it fires even when the
                // ad is then refused or not loaded.
                d.drawCallback.onAdReady(d)
                val loader = d.adLoader
                val activity = d.activity
                if (loader.canShowAd(activity) && !loader.videoPlaying && activity != null) {
                    val ad = loader.rewardAd
                    if (ad != null) {
                        if (ad.isLoaded) {
                            val context = ad.getContext()
                            if (ConsentConfig.instance == null) {
                                ConsentConfig.instance = ConsentConfig(context)
                            }
                            // Region code 1 combined with a refused data-collection consent blocks the ad
                            if (ConsentConfig.instance.getConsentStatus() == 1
                                && PrivacyManager.getInstance().isUserRefusedAuthorizeDataCollection(context)
                            ) {
                                ad.listener.onAdFailed(
                                    ad,
                                    AdErrors.create(ad, "Non-EU users who reject the privacy agreement cannot show ad")
                                )
                            } else {
                                ad.show(activity)
                            }
                        } else {
                            ad.listener.onAdFailed(ad, AdErrors.create(ad, "not Loaded"))
                        }
                    }
                }
            }
        }
    }
}
