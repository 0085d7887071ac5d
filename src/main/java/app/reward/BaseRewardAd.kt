/*
 * Keeps the state of one rewarded ad unit: the loaded ad, a load timeout timer, a callback, and
 * playing and destroyed flags. SimpleRewardAdListener shares this state: it stores the ad on load
 * and reports events to interstitialListener. loadAd checks the subclass's canLoad first, then
 * skips the request if an ad is already loaded, and otherwise asks AdCacheManager for an ad
 * through the shared listener. canShowAd allows display only with a loaded ad, a valid activity
 * and a foreground app. destroy ends a cycle, and the next loadAd resets the flags.
 */
package app.reward

import ad.AmberAdLoader
import ads.InterstitialAdListener
import app.garlator.AdCacheManager
import androidx.appcompat.app.AppCompatActivity
import app.conversation.db.LogUtils
import com.lanbelor.ads.AmberAdSdk
import lifecycle.ActivityTracker
import listener.NativeListenerAdapter
import timer.ReachTimer
import launcher.CoroutineLauncher
import com.facebook.internal.r0_2 as ActionCallback
abstract class BaseRewardAd(val unitId: String) {
    val tag = "BaseRewardAd"
    val autoLoad = true
    val listener = SimpleRewardAdListener(this, unitId)

    var rewardAd: AmberAdLoader? = null
    val timer = ReachTimer(6)
    var callback: ActionCallback? = null
    var videoPlaying = false
    var destroyed = false

    /** The showing screen's listener (DrawAdDialog); [SimpleRewardAdListener] reports to it. */
    var interstitialListener: InterstitialAdListener? = null

    fun setAdListener(listener: InterstitialAdListener?) {
        interstitialListener = listener
    }

    /**
     * Returns true only when rewardAd exists and isLoaded, the activity passes
     * CoroutineLauncher.isValid, and ActivityTracker reports the app in the foreground, checked in
     * that order.
     */
    fun canShowAd(activity: AppCompatActivity): Boolean {
        val rewardVideoAd = rewardAd
        val predicate: Boolean = if (rewardVideoAd != null) {
            if (rewardVideoAd.isLoaded) {
                true
            } else false
        } else false
        val isAdLoad = rewardVideoAd?.isLoaded ?: false
        val isValid = CoroutineLauncher.isValid(activity)
        LogUtils.log(
            tag,
            "canShowAd: rewardVideoAd: $rewardVideoAd, isAdLoad: $isAdLoad, isValid: $isValid"
        )
        // When the ad is missing or not yet loaded, it is also removed from AdCacheManager under
        // this unitId before the method returns false.
        if (!predicate) {
            AdCacheManager.instance.removeAd(this.unitId)
        }
        if (!predicate) return false
        if (!CoroutineLauncher.isValid(activity)) return false
        if (!ActivityTracker.isForeground) return false
        return true
    }

    /**
     * A positive delay starts the timer with a ReachCallback, which fires unless onAdLoaded or
     * onError cancels it first; the default of 0 sets no timeout.
     */
    fun loadAd(delay: Long = 0L) {
        // Cancels any earlier timeout, so a new request never inherits a running timer.
        timer.cancel()
        // When the subclass refuses, the callback's V is called and no request is made.
        if (!canLoad()) {
            LogUtils.log("BaseInterstitialAd", "loadAd: do not load ad")
            callback?.V()
            return
        }
        // An ad that is already loaded is reported through W, and the method returns before any
        // new request.
        rewardAd?.apply {
            //is can show, don't load
            if (isLoaded) {
                LogUtils.log(tag, "loadAd: ad is Loaded!!")
                callback?.W()
                return
            }
        }
        // Clears both flags, so an instance that was destroyed before accepts onAdLoaded again.
        videoPlaying = false
        destroyed = false
        if (delay > 0) {
            timer.start(delay, ReachCallback(this))
        }
        if (autoLoad) { //get ad from cache
            val adCacheManager = AdCacheManager.instance
            adCacheManager.getCachedAd(unitId, listener, CacheManagerCallback(this))
        } else {
            val activity = ActivityTracker.activity
            LogUtils.log(tag, "loadAd: activity: $activity")
            if (activity == null) {
                callback?.V()
                return
            }
            AmberAdSdk.getInstance().adManagerFactory.createRewardAd(
                activity, "AMBER_APP_ID", unitId,
                NativeListenerAdapter(listener)
            ).load()
        }
    }

    /**
     * Setting destroyed makes a late onAdLoaded get ignored; interstitialListener is not cleared
     * here.
     */
    fun destroy() {
        timer.cancel()
        destroyed = true
        rewardAd = null
        callback = null
    }

    /**
     * Checked first by loadAd; false makes loadAd call V and stop.
     */
    abstract fun canLoad(): Boolean

    /**
     * Called last by SimpleRewardAdListener.onAdClose, after destroy has run.
     */
    abstract fun onClosed()
}
