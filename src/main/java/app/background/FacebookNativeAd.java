/*
 * Wraps a Facebook Audience Network NativeAd as a NativeAdRenderer for the given controller. The
 * constructor creates the NativeAd from an id built by AdUtils.buildAdId and registers this object
 * as its listener; loadAd then adds an optional bid and starts the load. onAdLoaded copies the
 * text, images and call to action, reports the first load, and on later loads re-renders the saved
 * view once an impression exists. createContentView inflates the binder layout, createMediaView
 * wraps it in a NativeAdLayout, and bindClickViews registers the clickable views. errorReported
 * limits load success and load error to one report in total.
 */
package app.background;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renrafen.lib.ticker.TimeTickerManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.firebase.messaging.v_2;
import com.lanbelor.ads.utils.AdLog;

import controller.AdController2;

import ad.bidding.BiddingAnalytics;

import app.ads.analytics.AdPlacementInfo;
import app.ads.analytics.AdStateProvider;
import app.ads.error.AdError2;
import app.ads.nativead.NativeAdRenderer;
import ads.style.ViewBinder;
import app.context.ImpressionTracker;
import app.shared.AdUtils;

import events.Analytics;

import java.util.List;

import app.ads.view.AdViewHolder;

/**
 * Facebook Native Ad
 */
public final class FacebookNativeAd extends NativeAdRenderer
        implements NativeAdListener, AdStateProvider {

    public NativeAd nativeAd;
    public NativeAdBase.NativeAdLoadConfigBuilder loadConfigBuilder;
    public View adContainer;
    public MediaView iconMediaView;
    public MediaView coverMediaView;
    /**
     * This stays false until the first onAdLoaded. Any later onAdLoaded is treated as a refresh.
     */
    public boolean hasLoaded = false;
    /**
     * This is the last view given to createMediaView, kept so a refresh can render into it again.
     */
    public View renderedView = null;
    /**
     * This is the last list given to bindClickViews, reused when a refresh rebinds.
     */
    public List clickableViews = null;

    public final v_2 renderer;
    public final String extra;

    /** The request's interaction listener (the controller's callback): the ad's clicks go to it. */
    public final app.flow.callback.AdInteractionListener fallbackListener = getEventListener();

    /** Set once the first load or load error has been reported, so only one of them is. */
    public boolean errorReported = false;

    public FacebookNativeAd(AdController2 controller, String extra) {
        super(controller);
        this.extra = extra;
        renderer = new v_2(viewBinder, fallbackListener);
        initAd();
    }

    public final void initAd() {
        AdLog.logDebug("facebook：initAd");

        String placementId = this.placementId;
        AdLog.logInfo("facebook：placementId = " + placementId);

        /* 构造NativeAd */
        nativeAd = new NativeAd(getContext2(), AdUtils.buildAdId(placementId, extra, sdkPlacementId));
        // Registering this object routes onAdLoaded, onError, onLoggingImpression and onAdClicked
        // from the SDK here.
        loadConfigBuilder = nativeAd.buildLoadAdConfig().withAdListener(this);
    }

    public final void loadAd(String bid) {
        if (nativeAd != null) {
            /* 请求广告 */
            if (!TextUtils.isEmpty(bid)) {
                // A null or empty bid skips this line, so the load is built without a bid.
                loadConfigBuilder.withBid(bid);
            }
            // The start and bid-win reports go out before nativeAd.loadAd is called.
            primaryListener.notifyStart(this);
            BiddingAnalytics.reportBidWin(this);
            nativeAd.loadAd(loadConfigBuilder.build());
            clickHandler.onRequest(this);
        } else if (!errorReported) {
            errorReported = true;
            primaryListener.notifyError(this, AdError2.create(this, "Failed to build NativeAd"));
        }
    }

    @Override
    public AdPlacementInfo getPlacementInfo(){
        return clickHandler;
    }

    /**
     * 创建原生广告视图
     */
    @Override
    public View createContentView(){
        AdLog.logDebug("facebook：createAdView");
        v_2 adRender;
        View view = null;
        if ((adRender = renderer) != null) {
            Context context = getContext2();
            // This returns null when renderer or renderer.b is null. The layout is inflated
            // without a parent, so the root's XML layout params are not applied.
            if (adRender.b != null) {
                AdLog.logDebug("FacebookAdRender：createAdView");
                view = LayoutInflater.from(context).inflate(((ViewBinder) adRender.b).resourceId, null, false);
                ((ViewBinder) adRender.b).apply(view);
            }
        }
        return view;
    }

    /**
     * 将广告绑定到(可能是null的)视图，使广告可点击
     */
    @Override
    public void bindView(View view){
        // Binds with no clickable list, which is the same as bindClickViews(view, null).
        bindClickViews(view, null);
    }

    /**
     * 将广告绑定到(可能是null的)容器视图和可点击的子视图列表，使广告可点击
     */
    @Override
    public void bindClickViews(final View view, final List views){
        AdLog.logDebug("facebook：prepare");

        clickableViews = views;
        v_2 adRender;
        if ((adRender = renderer) != null) {
            if (views == null) {
                adRender.e(view, null, this);
            } else {
                adRender.e(view, views, this);
            }
            // After an impression, DelayedAdTask is posted at most once per load. destroyed2 is
            // set true here and set false again by onAdLoaded and onError. Timeouts under 10000 ms
            // post nothing. For example, timeoutMs 30000 runs the task 30 s after this bind.
            if (hasImpression) {
                long timeout = timeoutMs;
                if (!destroyed2 && timeout >= 10000) {
                    timeoutMs = timeout;
                    hasImpression = true;
                    destroyed2 = true;
                    TimeTickerManager.AbsTimeTickerRunnable.mHandler.postDelayed(new DelayedAdTask(this, 0), timeout);
                }
            }
        }
    }

    @Override
    public AdViewHolder createMediaView(View view) {
        AdLog.logDebug("facebook：renderAdView");

        renderedView = view;
        AdViewHolder adViewHolder = null;
        v_2 adRender;
        if ((adRender = renderer) != null && adRender.b != null) {
            if (view != null) {
                // A new NativeAdLayout is built when there is no impression yet or renderer.d or
                // renderer.e is missing. Otherwise the ad is rendered straight into the existing
                // layout.
                if (!hasImpression || adRender.e == null || adRender.d == null) {
                    adRender.e = new NativeAdLayout(view.getContext());
                    if (view instanceof FrameLayout) {
                        // For a FrameLayout with id 1001, an id-1012 child left by an earlier
                        // render is replaced by its own first child at the same index. This undoes
                        // the wrapping below, so the content is not nested twice.
                        if (view.getId() == 1001) {
                            View customView = view.findViewById(1012);
                            if (customView != null) {
                                ViewGroup viewGroup = ((ViewGroup) view);
                                int index = viewGroup.indexOfChild(customView);
                                viewGroup.removeView(customView);
                                /* 移除不必要的父层 */
                                ViewGroup viewGroup1 = (ViewGroup) customView;
                                View childAt = viewGroup1.getChildAt(0);
                                if (childAt != null) {
                                    viewGroup1.removeView(childAt);
                                    viewGroup.addView(childAt, index);
                                }
                            }
                        }
                    }
                    // The holder is created before renderer.h renders into the view.
                    adRender.d = AdViewHolder.create(view, (ViewBinder) adRender.b);
                    adRender.h(view, this);
                    /*  重置容器内广告布局 */
                    NativeAdLayout nativeAdLayout = (NativeAdLayout) adRender.e;
                    // The FrameLayout's first child moves into the match-parent NativeAdLayout
                    // with id 1012, which then becomes the FrameLayout's child. Any other view
                    // gets no wrapper, only a warning.
                    if (view instanceof FrameLayout && view.getId() == 1001) {
                        nativeAdLayout.setId(1012);
                        FrameLayout viewGroup = ((FrameLayout) view);
                        View customView = viewGroup.getChildAt(0);
                        /* 将创建的Facebook广告布局添加到自定义布局 */
                        nativeAdLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        viewGroup.removeView(customView);
                        nativeAdLayout.addView(customView);
                        viewGroup.addView(nativeAdLayout);
                    } else {
                        AdLog.logWarning("FacebookAdRender：Couldn't add facebook native ad view. Wrapping view not found.");
                    }
                } else {
                    /* 直接渲染广告 */
                    adRender.h(view, this);
                }
            }
            // This returns renderer.d even when view is null, so the holder from an earlier call
            // comes back. It is null only when renderer or renderer.b is null.
            adViewHolder = (AdViewHolder) adRender.d;
        }
        return adViewHolder;
    }

    @Override
    public void release() {
        // The SDK ad is destroyed before finishRelease runs.
        NativeAdBase adBase = nativeAd;
        if (adBase != null) {
            adBase.destroy();
        }
        finishRelease();
    }

    /**
     * 当接收到广告时调用
     *
     * @param ad 广播的对象
     */
    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing destroyed2 lets bindClickViews schedule the delayed task again for this load.
        destroyed2 = false;

        NativeAdBase adBase = nativeAd;
        if (adBase != null) {
            title = adBase.getAdvertiserName();
            description = adBase.getAdBodyText();
            // A missing cover or icon leaves the earlier URL field unchanged.
            if (adBase.getAdCoverImage() != null) {
                mainImageUrl = adBase.getAdCoverImage().getUrl();
            }
            if (adBase.getAdIcon() != null) {
                iconImageUrl = adBase.getAdIcon().getUrl();
            }
            callToAction = adBase.getAdCallToAction();

            // On a refresh with an impression, renderedView is re-rendered and rebound with
            // clickableViews. Without an impression, only the copied fields change.
            if (hasLoaded) {
                if (hasImpression) {
                    AdLog.logDebug("facebook：onRefresh");

                    createMediaView(renderedView);
                    bindClickViews(renderedView, clickableViews);
                }
            } else {
                hasLoaded = true;
                // notifyLoaded and clickHandler.onLoaded fire only if neither a load nor an error
                // has been reported yet.
                if (!errorReported){
                    errorReported = true;
                    primaryListener.notifyLoaded(this);
                    clickHandler.onLoaded(this);
                }
            }
        }
    }

    /**
     * 加载失败的时候回调
     *
     * @param ad      广播的对象
     * @param adError 发生的错误
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        destroyed2 = false;
        if (!errorReported) {
            errorReported = true;
            // A null adError becomes code -1 with an empty message.
            primaryListener.notifyError(this, new AdError2(this, adError == null ? -1 : adError.getErrorCode(), adError == null ? "" : adError.getErrorMessage()));
        }
    }

    /**
     * 当广告“展示”时调用
     *
     * @param ad 广播的对象
     */
    @Override
    public void onLoggingImpression(Ad ad) {
        // An impression is reported to clickHandler, the analytics queue, bidding analytics and
        // revenue tracking, in that order.
        clickHandler.onImpression(this);
        Analytics.INSTANCE.enqueueEvent(this);
        BiddingAnalytics.reportBidShown(this);
        ImpressionTracker.trackAdRevenue(this);
    }

    /**
     * 当视频广告 {@link MediaView}
     * 封面显示完成了
     *
     * @param ad 广播的对象
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    /**
     * 用户点击了广告
     *
     * @param ad 广播的对象
     */
    @Override
    public void onAdClicked(Ad ad) {
        // The click goes to the request's listener first, then to clickHandler.
        fallbackListener.onAdClicked(this);
        clickHandler.onClick(this);
    }
}
