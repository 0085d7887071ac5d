package ads.base;

import android.content.Context;
import android.view.View;

import java.util.List;

import adcore.AdControllerRegistry;
import app.ads.error.AdError2;
import app.ads.view.AdViewHolder;
import controller.AdController2;

/**
 * Base of the SDK native ads (ads.landavik2.LandavikNativeAd): the ad's creative fields that the
 * SDK listener fills in on load, the ids its SDK ad is built with, the load callback it reports to
 * and the view steps each native ad implements.
 */
public abstract class NativeAdBase extends AdControllerRegistry {

    public String title;
    public String description;
    public String callToAction;
    public String iconUrl;
    public String imageUrl;

    /** Set on the first load result, so only that one reaches the load callback. */
    public boolean loadReported;

    /** The network's app id the SDK ad is built with. */
    public final String sdkAppId;

    /** Where the ad reports its request and load results: the owner controller's load listener. */
    public final LoadCallback loadCallback = new LoadCallback();

    public NativeAdBase(AdController2 controller) {
        super(controller);
        this.sdkAppId = config.appId;
    }

    /** The context the SDK ad and its views are built with: the request's context. */
    public final Context getContext() {
        return controller.adRequestManager.getContext();
    }

    /** Binds the rendered ad view and returns its view holder (null when nothing was bound). */
    public abstract AdViewHolder bindView(View view);

    /** Destroys the SDK ad; implementations end with {@link #releaseResources()}. */
    public abstract void destroyAd();

    /** Builds the ad's view (null when it cannot be built). */
    public abstract View createView();

    /** Prepares a shown view for impressions and clicks. */
    public abstract void prepareView(View view);

    /** Registers the view (and its click views) with the SDK. */
    public abstract void registerView(View view, List list);

    /** The common end of a destroy: the ad is released. */
    public void releaseResources() {
        finishRelease();
    }

    /** Forwards the ad's load results to the owner controller's load listener. */
    public final class LoadCallback {

        public void onAdRequested(AdControllerRegistry ad) {
            controller.getLoadListener().onAdRequest(ad);
        }

        public void onLoadSuccess(AdControllerRegistry ad) {
            controller.getLoadListener().onAdLoadSuccess(ad);
        }

        public void onLoadFailure(AdControllerRegistry ad, AdError2 error) {
            controller.getLoadListener().onAdLoadFailure(ad, error);
        }
    }
}
