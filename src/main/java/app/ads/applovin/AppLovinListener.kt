/*
 * Relays AppLovin MAX banner callbacks into the wrapped BannerAdWrapper. The first load result,
 * success or failure, is accepted once through the shared loadHandled flag. A success places the
 * view into the FrameLayout held in the wrapper's tag, then notifies the event dispatcher and
 * trackListener. Clicks and impressions go to the interaction and tracking listeners, and an
 * impression is also queued for analytics and revenue tracking with the network name.
 */
package app.ads.applovin

import ads.listener.BannerAdWrapper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.google.firebase.sessions.i0_2
import app.context.ImpressionTracker
import app.ads.error.AdError2
import events.Analytics
import android.widget.FrameLayout
import ads.applovin.AppLovinAdAdapter

/**
 * AppLovin广告加载监听器
 * @param adView 广告包装类
 */
class AppLovinListener(val adView:BannerAdWrapper):MaxAdViewAdListener {
    /** 广告平台拉取广告成功时调用 */
    override fun onAdLoaded(ad: MaxAd) {
        // loadHandled is shared with onAdLoadFailed, so whichever outcome arrives first wins and
        // every later load callback on this wrapper is ignored.
        if (adView.loadHandled) {// 防止重复加载
            return
        } else {
            adView.loadHandled = true // 标记广告已加载
            // The cast throws ClassCastException if tag does not hold a FrameLayout.
            adView.prepareView(adView.tag as FrameLayout) // 将广告视图添加到指定容器
            i0_2.k(adView, adView.controller as AppLovinAdAdapter, ad)
            adView.eventDispatcher.onAdLoadSuccess(adView) // 通知广告加载成功
            adView.trackListener.onLoaded(adView) // 记录广告加载成功
        }
    }

    /** 广告加载失败时调用 */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        if (adView.loadHandled) { // 如果广告已加载
            return
        } else {
            adView.loadHandled = true// 标记广告已加载
            adView.eventDispatcher.onAdLoadFailure(adView, AdError2(adView,error.code,error.message))// 调用广告加载失败的回调
        }
    }

    /** 广告被点击的回调 */
    override fun onAdClicked(ad: MaxAd) {
        adView.mInteractionListener.onAdClicked(adView) // 通知广告被点击
        adView.trackListener.onClicked(adView)
    }

    /** 用户已返回到应用程序的回调 */
    override fun onAdHidden(ad: MaxAd) {

    }

    /**
     * 广告展示时的回调
     * @param ad
     */
    override fun onAdDisplayed(ad: MaxAd) {
        adView.trackListener.onShown(adView) // 记录广告展示
        Analytics.INSTANCE.enqueueEvent(adView)
        ImpressionTracker.trackAdRevenue(adView, ad.networkName)
    }

    /**
     * 广告展示失败时的回调
     * @param ad
     * @param error
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
    }

    /**
     * 广告展开时的回调
     * @param ad
     */
    override fun onAdExpanded(ad: MaxAd) {

    }

    /**
     * 广告收起时的回调
     * @param ad
     */
    override fun onAdCollapsed(ad: MaxAd) {

    }
}
