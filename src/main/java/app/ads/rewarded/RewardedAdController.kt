/*
 * Wraps one rewarded ad behind AdLoader's load, show and destroy calls, and picks a branch in each
 * call from type. On the type 1 path the constructor fetches the MaxRewardedAd for the ad unit and
 * activity and attaches a RewardedAdListener. On the type 0 path adObject is only a log prefix,
 * and readiness and showing read the loaded RewardedAd from listener. Construction ends in initAd,
 * which needs both fields already set.
 */
package app.ads.rewarded

import android.app.Activity

import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.lanbelor.ads.utils.AdLog

import adbase.AdLoader
import controller.AdController
import ad.delegate.AdEventDispatcher as AdLoadListener
import ads.loader.AdHelper
import ads.loader.AdInitializer
import app.ads.analytics.AdStateProvider
import app.ads.analytics.AdPlacementInfo as AdTrackListener
import max.RewardedAdListener

// Type 1 serves AppLovin MAX rewarded ads, any other type serves AdMob rewarded ads.
class RewardedAdController(ownerController: AdController, @JvmField val type: Int) :  AdLoader(ownerController),
    AdStateProvider {

    /**
     * Holds the MaxRewardedAd on the type 1 path; otherwise it holds the simple class name plus a
     * colon, used as a log prefix.
     */
    @JvmField
    val adObject: Any
    /**
     * Holds the RewardedAdListener on the type 1 path; the type 0 branches read it as the loaded
     * RewardedAd.
     */
    @JvmField
    var listener: Any? = null

    init {
        if(type != 1){
            adObject = RewardedAdController::class.java.simpleName+":"
        } else {
            adObject = MaxRewardedAd.getInstance(getAdUnitId(), getActivity())
            listener = RewardedAdListener(this)
        }

        // Runs last in init because initAd casts adObject and listener, which are only assigned
        // above.
        initAd()
    }

    override fun isAdReady(): Boolean {
        return when(type) {
            0 -> {
                // This reports ready once listener holds a RewardedAd; the nullable cast lets an
                // empty field give false rather than throw.
                listener as RewardedAd? != null
            }
            else -> {
                adObject as MaxRewardedAd
                adObject.isReady
            }
        }
    }

    /**
     * Both branches return the same listener.
     */
    override val trackListener: AdTrackListener
        get() {
            return when(type) {
                0 -> mAdTrackListener
                else -> mAdTrackListener
            }
        }

    fun loadAd() {
        val adTrackListener: AdTrackListener = mAdTrackListener
        val loadListener: AdLoadListener = mAdLoadListener
        val adObject: Any = this.adObject

        when(type) {
            0 -> {
                adObject as String
                AdLog.logDebug("$adObject loadAd")
                // The request options are recorded before the AdMob request is built.
                RequestTracker.INSTANCE.record(loadConfig.options)
                val adRequest: AdRequest = AdHelper.buildAdRequest(null)
                AdLog.logInfo("$adObject placementId = $placementId")
                loadListener.onAdRequest(this)

                // Loading is asynchronous: the result comes back through RewardedAdCallback, built
                // with this controller and 0.
                RewardedAd.load(getAppContext(), getAdUnitId(), adRequest, RewardedAdCallback(this, 0))
                adTrackListener.onAdRequest(this)
            }
            else -> {
                // The request events fire before loadAd; MAX results arrive through the listener
                // attached in initAd.
                loadListener.onAdRequest(this)
                adTrackListener.onAdRequest(this)

                adObject as MaxRewardedAd
                adObject.loadAd()
            }
        }
    }

    override fun destroyAd() {
        when(type) {
            // Type 0 only runs the base destroy; the MAX branch destroys the SDK object first,
            // then the base.
            0 -> destroy()
            else -> {
                adObject as MaxRewardedAd
                adObject.destroy()
                super.destroy()
            }
        }
    }

    override fun showAd(activity: Activity) {
        val ad = adObject
        val adListener = listener

        when(type) {
            0 -> {
                adListener as RewardedAd
                adListener.show(activity, androidx.core.view.inputmethod.a(this, 0))
            }
            else -> {
                ad as MaxRewardedAd
                // The MAX show call passes the ad unit id.
                ad.showAd(getAdUnitId())
            }
        }
    }

    fun initAd() {
        when(type) {
            0 -> {
                adObject as String
                AdLog.logDebug("$adObject initAd")
                // Type 0 registers this controller under its ad source.
                AdInitializer.register(adSource, this)
            }
            else -> {
                adObject as MaxRewardedAd
                // Attaches the listener created in the constructor, so MAX load and show events
                // reach this controller.
                adObject.setListener(listener as RewardedAdListener)
            }
        }
    }
}
